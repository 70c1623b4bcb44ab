/*
 * After every navigation destination change except the first, and only while
 * AdFlags.adOnNavigation is set, posts MainActivityTask mode 1 to the main looper 256 ms later to
 * try showing an interstitial.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import flags.AdFlags;
import com.dalrenex.MainActivity;

public final class ResumeListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public ResumeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        try {
            if (!activity.firstRun && AdFlags.adOnNavigation) {
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(activity, 1), 256);
            }

            // Cleared on every call, even when adOnNavigation is off, so only the very first
            // change is skipped.
            activity.firstRun = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
