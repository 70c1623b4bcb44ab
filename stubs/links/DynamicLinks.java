// Stand-in for Firebase Dynamic Links (not served): the link of a start intent is its data URI;
// nothing is resolved through any server.
package links;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import linkdata.LinkInfo;

/** FirebaseDynamicLinks.getInstance().getDynamicLink(intent). */
public final class DynamicLinks {
    private DynamicLinks() {
    }

    public static Task<LinkResult> getDynamicLink(Intent intent) {
        if (intent == null) return Tasks.forException(new IllegalArgumentException("No intent"));
        // Any data URI is taken as the link, whether it is a dynamic link or not.
        return Tasks.forResult(new LinkResult(intent.getData() == null ? null : new LinkInfo(intent.getDataString())));
    }
}
