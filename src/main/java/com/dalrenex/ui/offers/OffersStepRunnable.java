package com.dalrenex.ui.offers;

import com.dalrenex.ui.offers.OffersFragment;

/** The offers screen's steps: kind 6 loads the offers, kind 7 shows the alert state. */
public final class OffersStepRunnable implements Runnable {
    public final int kind;
    public final OffersFragment fragment;

    public OffersStepRunnable(int kind, OffersFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (kind == 6)
            fragment.loadOffers();
        else
            fragment.showState(1);
    }
}
