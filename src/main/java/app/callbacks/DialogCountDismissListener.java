/*
 * On dialog dismissal, takes one off the activity's retryCount and, for a NavHostChild fragment,
 * calls setHostState(2).
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import base.NavHostChild;
import com.dalrenex.MainActivity;

public final class DialogCountDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final Fragment fragment;

    public DialogCountDismissListener(MainActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.retryCount--;
        // A null fragment or one of another type is skipped after the decrement; the counter has
        // no lower bound here.
        if (fragment != null && fragment instanceof NavHostChild)
            ((NavHostChild) fragment).setHostState(2);
    }
}
