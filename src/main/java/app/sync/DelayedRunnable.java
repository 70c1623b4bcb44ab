/*
 * Runnable whose kind picks its work: kind 0 hands a new CallbackHandler to the s_2 target's
 * d.a(), and any other kind reloads the offers fragment's list.
 */
package app.sync;

import android.os.Handler;

import com.dalrenex.ui.offers.OffersFragment;
import com.dalrenex.ui.offers.StopRefreshRunnable;

public final class DelayedRunnable implements Runnable {

  public final int kind;

  public final Object target;

  public DelayedRunnable(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        s_2 owner = (s_2) target;
        owner.d.a(new CallbackHandler(0, owner));
        return;
      }

      default: {
        OffersFragment fragment = (OffersFragment) target;
        int defaultIndex = OffersFragment.defaultIndex;
        fragment.loadOffers();

        // After 800 ms a StopRefreshRunnable runs; new Handler() needs a Looper on the calling
        // thread.
        new Handler().postDelayed(
                new StopRefreshRunnable(5, fragment), 800L);

        return;
      }
    }
  }
}
