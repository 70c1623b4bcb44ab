/*
 * A success callback that publishes an installation id to both deviceId and statusMessage.
 */
package data;

import com.dalrenex.AppViewModel;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Kind 7: the installation id for a DeviceIdObserver becomes the device id that the rewarded ads'
 * verification data carries, and the status message shows it.
 */
public final class IdResultHandler implements OnSuccessListener<String> {
    public final int kind;
    public final Integer count;

    public IdResultHandler(int kind, Integer count) {
        this.kind = kind;
        this.count = count;
    }

    @Override
    public void onSuccess(String id) {
        // Both LiveData get the same string, in this order. setValue needs the main thread, which
        // is where a Task listener added without an executor runs.
        AppViewModel.deviceId.setValue(id);
        AppViewModel.statusMessage.setValue(id);
    }
}
