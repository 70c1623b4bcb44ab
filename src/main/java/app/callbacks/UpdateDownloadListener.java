package app.callbacks;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.snackbar.Snackbar;
import com.dalrenex.MainActivity;

import java.util.ArrayList;

public final class UpdateDownloadListener implements m7.a_2 {
    public final MainActivity activity;

    public UpdateDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(i7.b_2 state) {
        MainActivity activity = this.activity;
        ArrayList<Long> excludeIds = MainActivity.pendingIds;
        // 11: update has been downloaded
        if (state.c() == 11) {
            // Set before the snackbar so that PurchaseCheckListener stops calling
            // mobileAdsClient.b for code 11. The restart then comes only from the button.
            activity.reconnecting = true;
            Snackbar snackbar = Snackbar.k((DrawerLayout) activity.headerBinding.rootView, "Update downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.l("RESTART", new RestartUpdateClickListener());
            snackbar.m();
        }
    }
}
