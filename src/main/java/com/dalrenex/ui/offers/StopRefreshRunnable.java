/*
 * A Runnable that stops the offers screen's pull-to-refresh spinner.
 */
package com.dalrenex.ui.offers;

/** Kind 5: the offers screen's refresh has run its course; the refresh spinner stops. */
public final class StopRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public StopRefreshRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // target must be an OffersFragment or this cast throws ClassCastException. A null binding
        // skips the call.
        OffersFragment fragment = (OffersFragment) target;
        if (fragment.binding != null) fragment.binding.swipeRefresh.setRefreshing(false);
    }
}
