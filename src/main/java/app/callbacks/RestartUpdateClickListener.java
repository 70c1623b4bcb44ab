package app.callbacks;

import android.view.View;

import com.dalrenex.Application;
import com.dalrenex.MainActivity;

/**
 * Action for the snackbar's "RESTART" button. It completes the update, the same call
 * UpdateCheckListener makes for a downloaded update.
 */
public final class RestartUpdateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Application.instance.appUpdateManager.completeUpdate();
    }
}
