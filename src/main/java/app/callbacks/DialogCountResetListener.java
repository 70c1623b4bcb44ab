/*
 * When its dialog is dismissed, lowers the activity's retryCount by one and sets host state 2 on a
 * NavHostChild fragment.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import base.NavHostChild;
import com.dalrenex.MainActivity;

public final class DialogCountResetListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final Fragment fragment;

    public DialogCountResetListener(MainActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.retryCount--;
        // Fragments that are null or not NavHostChild are left alone; only the counter changes for
        // them.
        if (fragment != null && fragment instanceof NavHostChild)
            ((NavHostChild) fragment).setHostState(2);
    }
}
