/*
 * Dismiss listener that lowers the activity's retryCount by one and sets host state 2 on the given
 * fragment when it implements NavHostChild.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import base.NavHostChild;
import com.dalrenex.MainActivity;

public final class DialogCountCleanupListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final Fragment fragment;

    public DialogCountCleanupListener(MainActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.retryCount--;
        // instanceof is already false for null; a fragment that is not a NavHostChild only sees
        // the count change.
        if (fragment != null && fragment instanceof NavHostChild)
            ((NavHostChild) fragment).setHostState(2);
    }
}
