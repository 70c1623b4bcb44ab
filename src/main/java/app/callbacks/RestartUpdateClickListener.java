package app.callbacks;

import android.view.View;

import com.dalrenex.Application;
import com.dalrenex.MainActivity;

import java.util.ArrayList;

/**
 * Action for the snackbar's "RESTART" button. It completes the update, the same call
 * UpdateCheckListener makes for code 11.
 */
public final class RestartUpdateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        ArrayList<Long> excludeIds = MainActivity.pendingIds;
        Application.instance.appUpdateManager.completeUpdate();
    }
}
