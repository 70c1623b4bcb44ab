/*
 * Dismiss listener whose two switch branches do the same work: reduce the activity's retryCount by
 * one, and set host state 2 on the fragment when it is a NavHostChild.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import base.NavHostChild;
import com.dalrenex.MainActivity;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final Fragment fragment;
    /**
     * Chooses the switch branch; mode 0 and every other value behave alike.
     */
    public final int mode;

    public FragmentDismissListener(MainActivity activity, Fragment fragment, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                activity.retryCount--;
                // A null fragment, or one that is not a NavHostChild, gets only the count change.
                if (fragment != null && fragment instanceof NavHostChild)
                    ((NavHostChild) fragment).setHostState(2);
                break;
            }
            default:
                activity.retryCount--;
                if (fragment != null && fragment instanceof NavHostChild)
                    ((NavHostChild) fragment).setHostState(2);
                break;
        }
    }
}
