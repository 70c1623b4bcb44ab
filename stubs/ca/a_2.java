// Stand-in for Firebase Remote Config (not served), under the compiled names the code calls:
// fetchAndActivate reads the "remote_config" object of the local document of
// localdb.LocalDatabase; c(key) answers its values as text.
package ca;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import localdb.LocalDatabase;

import org.json.JSONObject;

public final class a_2 {
    private static final a_2 instance = new a_2();
    private JSONObject active = new JSONObject();

    public static a_2 b() {
        return instance;
    }

    /** fetchAndActivate: true when the fetched values differ from the active ones. */
    public Task<Boolean> a() {
        try {
            JSONObject fetched = LocalDatabase.document(null).optJSONObject("remote_config");
            if (fetched == null) fetched = new JSONObject();
            boolean changed = !fetched.toString().equals(active.toString());
            active = fetched;
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** getString(key): "" when the key is not set. */
    public String c(String key) {
        Object value = active.opt(key);
        return value == null ? "" : value.toString();
    }
}
