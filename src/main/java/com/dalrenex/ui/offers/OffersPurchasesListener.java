/*
 * A listener that forwards purchase updates to a NavigationItemListener for the host activity.
 * After a result whose a field is 0, it also reloads the offers.
 */
package com.dalrenex.ui.offers;

import java.util.List;

import app.callbacks.NavigationItemListener;

/**
 * Kind 7: the offers screen's purchases listener; billing's purchase results go on to the
 * activity through its NavigationItemListener, and the offers are loaded again.
 */
public final class OffersPurchasesListener implements m2.h_2 {
    public final int kind;
    public final OffersFragment fragment;

    public OffersPurchasesListener(int kind, OffersFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void b(m2.d_2 result, List purchases) {
        // A new NavigationItemListener is built for each call, and the result is forwarded before
        // any reload. Any a value other than 0 skips the reload.
        new NavigationItemListener(fragment.hostActivity).b(result, purchases);
        if (result.a == 0) fragment.loadOffers();
    }
}
