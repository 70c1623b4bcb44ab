/*
 * A Play services failure callback that reports a failed token request to NativeUtils and then to
 * the activity.
 */
package callbacks;

import com.dalrenex.MainActivity;
import com.dalrenex.NativeUtils;
import com.google.android.gms.tasks.OnFailureListener;

/** A sign-in token request failed: the engine hears the nonce back with status -1, the user sees why. */
public final class DispatchFailureListener implements OnFailureListener {
    public final int opType;
    public final String nonce;

    public DispatchFailureListener(int opType, String nonce) {
        this.opType = opType;
        this.nonce = nonce;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        // NativeUtils.ke gets the stored nonce, not a token, with -1. This runs before the
        // activity step, so the report still goes out when no activity instance exists.
        NativeUtils.ke(opType, nonce, -1);
        if (MainActivity.mainActivityInstance != null) MainActivity.mainActivityInstance.showTokenFailed();
    }
}
