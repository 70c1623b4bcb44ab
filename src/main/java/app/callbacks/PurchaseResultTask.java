/*
 * Applies a result code and payload to the UI; any exception is printed and swallowed. Action 0
 * stores whether the code was 0 under a preference key and dismisses the progress display. It then
 * reports completion for 0, no access for 2, or failure for any other code. Action 1, and action 0
 * with codes other than 0 and 2 by fall-through, copies the code and payload into
 * NeedInternetDialog and refreshes its countdown when it is open.
 */
package app.callbacks;

import android.widget.Toast;

import app.storage.PreferenceStore;
import app.ui.dialogs.NeedInternetDialog;
import com.dalrenex.AppViewModel;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.NativeUtils;
import com.dalrenex.R;

import org.json.JSONObject;

public final class PurchaseResultTask implements Runnable {
    public final int action;
    public final int resultCode;
    public final String payload;

    public PurchaseResultTask(int action, int resultCode, String payload) {
        this.action = action;
        this.resultCode = resultCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        integrityapi.IntegrityClient sdkClient = NativeUtils.sdkClient;
        try {
            switch (action) {
                case 0: {
                    PreferenceStore helper = Application.instance.lifecycleHelper;
                    boolean success = resultCode == 0;
                    if (success) {
                        NativeUtils.e();
                    }

                    // Written for every code, so a non-zero result replaces a previously stored
                    // true with false.
                    helper.editor.putBoolean("sdgfvvx/==", success);
                    helper.editor.commit();
                    if (resultCode == 0) {
                        MainActivity.mainActivityInstance.dismissProgress();
                        // A null or empty payload goes straight to onPurchaseCompleted, and
                        // "purchase_ack_failed" shows a toast. Anything else is parsed as JSON; a
                        // malformed string throws JSONException, which the outer catch prints, so
                        // onPurchaseCompleted is then skipped.
                        if (payload != null && !payload.isEmpty()) {
                            if (payload.equals("purchase_ack_failed")) {
                                Toast.makeText(MainActivity.mainActivityInstance, MainActivity.mainActivityInstance.getResources().getString(R.string.PURCHASE_VERIFICATION_FAILED), Toast.LENGTH_LONG).show();
                            } else {
                                JSONObject json = new JSONObject(payload);
                                json.optString("productId");
                                json.optString("purchaseToken");
                                AppViewModel.activeTab = 3;
                            }
                        }

                        MainActivity.mainActivityInstance.onPurchaseCompleted();
                        return;
                    } else if (resultCode == 2) {
                        MainActivity.mainActivityInstance.dismissProgress();
                        MainActivity.mainActivityInstance.showNoAccess();
                        return;
                    } else {
                        MainActivity.mainActivityInstance.dismissProgress();
                        MainActivity.mainActivityInstance.onPurchaseFailed();
                    }
                }
                // falls through: other result codes are stored as well
                case 1:
                    // Example: action 0 with code 5 calls onPurchaseFailed and then stores 5 and
                    // the payload here; action 1 with code 30 stores just 30.
                    NeedInternetDialog.secondsLeft = resultCode;
                    NeedInternetDialog.statusText = payload;
                    // The need-internet dialog, where it is open, shows the new count and text.
                    if (MainActivity.mainActivityInstance.wifiState_ != null)
                        MainActivity.mainActivityInstance.wifiState_.updateCountdown();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
