/*
 * Failure listener for reading the installation id; it only logs the exception.
 */
package tasks;

import android.util.Log;

import com.dalrenex.ui.home.HomeFragment;
import com.google.android.gms.tasks.OnFailureListener;

/** Kind 9: the installation id could not be read; the device id stays empty. */
public final class FailureCallback implements OnFailureListener {
    public final HomeFragment fragment;
    public final int kind;

    public FailureCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // Nothing is retried and the fragment is not touched, so the device id keeps whatever
        // value it had. kind is unused.
        Log.w("com.dalrenex", "Installation id unavailable", e);
    }
}
