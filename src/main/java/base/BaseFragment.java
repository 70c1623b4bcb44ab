/*
 * Drives a one-second loop on the main looper: onResume starts it, each run calls onTick and
 * reposts itself, and onPause removes it.
 */
package base;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

/**
 * Base of the home screen: while the screen is resumed, onTick runs every second.
 */
public abstract class BaseFragment extends Fragment implements Observer<Object> {

    private final Handler ticker = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
            // Reposted after onTick returns, so a slow onTick pushes later ticks back rather than
            // stacking them up.
            ticker.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onPause() {
        ticker.removeCallbacks(tick);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps a repeated onResume from starting a second loop.
        ticker.removeCallbacks(tick);
        // post, not postDelayed, so the first tick comes right after resuming.
        ticker.post(tick);
    }

    @Override
    public void onChanged(Object value) {
    }

    /** Runs every second while the screen is resumed. */
    public void onTick() {
    }

    public void hideOverlay() {
    }

    public void scheduleRefresh(int seconds) {
    }
}
