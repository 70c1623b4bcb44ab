/*
 * Dismiss listener: each call decrements the activity's retryCount once and moves a NavHostChild
 * fragment to host state 2.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import base.NavHostChild;
import com.dalrenex.MainActivity;

public final class DialogCountReleaseListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final Fragment fragment;

    public DialogCountReleaseListener(MainActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.retryCount--;
        // The null test adds nothing to instanceof, which is false for null; other fragment types
        // get only the decrement.
        if (fragment != null && fragment instanceof NavHostChild)
            ((NavHostChild) fragment).setHostState(2);
    }
}
