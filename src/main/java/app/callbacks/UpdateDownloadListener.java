package app.callbacks;


import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.dalrenex.MainActivity;

import java.util.ArrayList;

public final class UpdateDownloadListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        MainActivity activity = this.activity;
        ArrayList<Long> excludeIds = MainActivity.pendingIds;
        // 11: update has been downloaded
        if (state.installStatus() == 11) {
            // Set before the snackbar so that UpdateCheckListener stops completing
            // the update for code 11. The restart then comes only from the button.
            activity.reconnecting = true;
            Snackbar snackbar = Snackbar.make(activity.binding.rootView, "Update downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new RestartUpdateClickListener());
            snackbar.show();
        }
    }
}
