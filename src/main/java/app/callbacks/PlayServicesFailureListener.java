/*
 * Turns a failed Play Services task into dialog text and a native report. A k7.b_2 failure carries
 * an error code in a.b. The code is stored in NeedInternetDialog.secondsLeft and picks an
 * upper-cased hint that follows a fixed lead-in in statusText. requestCode, requestKey and the
 * code then go to NativeUtils.ke. Both dialog fields are static, so the latest failure overwrites
 * any earlier text.
 */
package app.callbacks;

import app.ui.dialogs.NeedInternetDialog;
import com.google.android.gms.tasks.OnFailureListener;
import com.dalrenex.NativeUtils;

/**
 * Failure callback for a Play Services task. Every exception is logged, but only an integrity refusal (k7.b_2) builds
 * the dialog text and goes on to the native call.
 */
public final class PlayServicesFailureListener implements OnFailureListener {
    public final int requestCode;
    public final String requestKey;

    public PlayServicesFailureListener(int requestCode, String requestKey) {
        this.requestCode = requestCode;
        this.requestKey = requestKey;
    }

    @Override
    public final void onFailure(Exception e) {
        final int requestCode = this.requestCode;
        final String requestKey = this.requestKey;
        integrityapi.IntegrityClient sdkClient = NativeUtils.sdkClient;
        //make sure exception stack is printed
        e.printStackTrace();

        if (e instanceof k7.b_2) {
            // secondsLeft holds the error code here, not a count. For example, -3 selects the
            // Internet hint, and -7 matches no case and gets "try again later".
            NeedInternetDialog.secondsLeft = ((k7.b_2) e).a.b;
            NeedInternetDialog.statusText = "DalreNex highly depends on Google Play Services.\n    To resolve this authentication issue:\n\n    PLEASE ";
            switch (NeedInternetDialog.secondsLeft) {
                case -15:
                case -14:
                case -9:
                    NeedInternetDialog.statusText += "update Play Store app".toUpperCase();
                    break;
                case -2:
                    NeedInternetDialog.statusText += "install official Play Store app".toUpperCase();
                    break;
                case -3:
                    NeedInternetDialog.statusText += "check your Internet connection".toUpperCase();
                    break;
                case -4:
                    NeedInternetDialog.statusText += "login Play store app".toUpperCase();
                    break;
                case -6:
                    NeedInternetDialog.statusText += "update or install Play Store app".toUpperCase();
                    break;
                default:
                    NeedInternetDialog.statusText += "try again later".toUpperCase();
            }
            // The newline is added after whichever branch ran, so every message ends with one line
            // break.
            NeedInternetDialog.statusText = NeedInternetDialog.statusText + "\n";
            NativeUtils.ke(requestCode, requestKey, NeedInternetDialog.secondsLeft);
        }
    }
}
