/*
 * Callback from l2.e_2. If the activity's snackbar exists and its j() is true, it calls b(3) on
 * the snackbar. It then lowers retryCount by one, sets host state 2 on the main nav host fragment
 * if it is a NavHostChild, and finally calls b(false) on the source.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import base.NavHostChild;
import com.dalrenex.MainActivity;
import com.dalrenex.R;

public final class SnackbarNavListener implements l2.e_2.c_2 {
    public final MainActivity activity;

    public SnackbarNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(l2.e_2 source) {
        MainActivity activity = this.activity;
        if (activity.snackbar != null && activity.snackbar.j())
            activity.snackbar.b(3);

        Fragment fragment = activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        activity.retryCount--;
        if (fragment != null && fragment instanceof NavHostChild)
            ((NavHostChild) fragment).setHostState(2);

        source.b(false);
    }
}
