package app.sync;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrenex.ui.offers.OffersFragment;
import com.dalrenex.ui.offers.StopRefreshRunnable;

/**
 * The offers screen's pull to refresh: target is the OffersFragment whose offers are loaded again.
 */
public final class ForwardingListener implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Its type depends on which method is called. Each method casts it, so a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public ForwardingListener(Object obj) {
        target = obj;
    }

    @Override
    public final void onRefresh() {
        OffersFragment fragment = (OffersFragment) target;
        fragment.loadOffers();

        // new Handler() binds to the calling thread's looper. The follow-up runs 800 ms after
        // loading starts.
        new Handler().postDelayed(
                new StopRefreshRunnable(5, fragment), 800L);
    }
}
