/*
 * Listens to Play Core install state and, once an update has been downloaded, shows an indefinite
 * snackbar whose RESTART action completes the install through RestartUpdateClickListener.
 */
package app.callbacks;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.dalrenex.MainActivity;

public final class UpdateDownloadListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Set before the snackbar so that UpdateCheckListener stops completing
            // the downloaded update. The restart then comes only from the button.
            activity.reconnecting = true;
            // LENGTH_INDEFINITE keeps the snackbar up until the user acts or code dismisses it;
            // other install states, such as DOWNLOADING, are ignored.
            Snackbar snackbar = Snackbar.make(activity.binding.rootView, "Update downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new RestartUpdateClickListener());
            snackbar.show();
        }
    }
}
