/*
 * A Play services success callback that passes a returned token on to NativeUtils.ke.
 */
package callbacks;

import com.dalrenex.NativeUtils;
import com.google.android.gms.tasks.OnSuccessListener;

/** A token request of NativeUtils.dispatchResult succeeded: the engine gets the token, status 0. */
public final class DispatchSuccessListener implements OnSuccessListener<Object> {
    public final int opType;
    public final String nonce;

    public DispatchSuccessListener(int opType, String nonce) {
        this.opType = opType;
        this.nonce = nonce;
    }

    @Override
    public void onSuccess(Object token) {
        // String.valueOf turns a null token into the text "null" instead of throwing. Only opType,
        // the token's text and 0 are passed.
        NativeUtils.ke(opType, String.valueOf(token), 0);
    }
}
