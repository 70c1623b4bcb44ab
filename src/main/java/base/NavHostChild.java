/*
 * Base fragment for the drawer screens. Once attached it keeps its MainActivity and sends observed
 * values into applyAd. It also turns dialog open and close signals into calls to hideAdContainer
 * and scheduleAdRefresh, which subclasses override.
 */
package base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dalrenex.MainActivity;

/**
 * Base of the drawer's screens: observes what they register through onChanged, and lets the
 * open dialogs hide and bring back the screen's ads.
 */
public abstract class NavHostChild extends Fragment implements Observer<Object> {

    public MainActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host to be a MainActivity; any other host throws ClassCastException
        // at attach.
        hostActivity = (MainActivity) context;
    }

    /** What the screen observes arrives here; by default it is an ad for applyAd. */
    @Override
    public void onChanged(Object value) {
        applyAd(value);
    }

    /**
     * These hooks are empty here, so a subclass that does not override them ignores ads and dialog
     * events.
     */
    public void applyAd(Object ad) {
    }

    public void hideAdContainer() {
    }

    public void onReady() {
    }

    public void scheduleAdRefresh(int delay) {
    }

    /** A dialog opened over this screen: its ads make way. */
    public void onHostResumed() {
        hideAdContainer();
    }

    /** A dialog closed; with state 2 and no other dialog open, the ads come back. */
    public void setHostState(int state) {
        // The ads come back only when state is 2, the activity exists and retryCount is 0 or less.
        // With retryCount at 1, nothing is scheduled; otherwise the refresh is asked for with a
        // delay of 0.
        if (state == 2 && MainActivity.mainActivityInstance != null && MainActivity.mainActivityInstance.retryCount <= 0)
            scheduleAdRefresh(0);
    }
}
