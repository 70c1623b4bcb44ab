/*
 * A Runnable that calls loadOffers on the offers fragment.
 */
package com.dalrenex.ui.offers;

/** Kind 7: billing is ready on resume, so the offers screen loads its offers. */
public final class LoadOffersRunnable implements Runnable {
    public final int kind;
    public final OffersFragment fragment;

    public LoadOffersRunnable(int kind, OffersFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // There is no binding check here; handling of a missing view is left to loadOffers.
        fragment.loadOffers();
    }
}
