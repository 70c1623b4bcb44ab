/*
 * A success callback that stores an installation id as AppViewModel.deviceId.
 */
package callbacks;

import com.dalrenex.AppViewModel;
import com.dalrenex.ui.home.HomeFragment;
import com.google.android.gms.tasks.OnSuccessListener;

/** Kind 8: the installation id arrived; it becomes the device id. */
public final class SuccessCallback implements OnSuccessListener<String> {
    public final HomeFragment fragment;
    public final int kind;

    public SuccessCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String id) {
        // setValue must run on the main thread, and a Play services Task listener added without an
        // executor is called there.
        AppViewModel.deviceId.setValue(id);
    }
}
