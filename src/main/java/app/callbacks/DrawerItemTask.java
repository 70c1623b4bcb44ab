/*
 * Navigates to the destination whose id is itemId through the activity's nav controller, unless
 * that destination is already the current one.
 */
package app.callbacks;

import androidx.navigation.NavOptions;

import com.dalrenex.MainActivity;
import com.dalrenex.R;

/** Opens the screen of the drawer item that was picked, once the drawer has closed. */
public final class DrawerItemTask implements Runnable {
    public final MainActivity activity;
    public final int itemId;

    public DrawerItemTask(MainActivity activity, int itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public void run() {
        if (activity.navHostController.getCurrentDestination() != null
                && activity.navHostController.getCurrentDestination().getId() == itemId) return;
        // singleTop together with popUpTo nav_home (not inclusive) clears everything above home
        // first. Example: with home then A on the stack, picking B leaves home then B.
        activity.navHostController.navigate(itemId, null, new NavOptions.Builder()
                .setLaunchSingleTop(true).setPopUpTo(R.id.nav_home, false).build());
    }
}
