/*
 * Copies the fragment's pending offers, then its shown offers, into this list, keeping that order.
 */
package com.dalrenex.ui.offers;

import java.util.ArrayList;

public final class OffersSnapshot extends ArrayList<OffersViewModel.Offer> {
    public OffersSnapshot(OffersFragment offersFragment) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(offersFragment.pendingOffers);
        arrayList.addAll(offersFragment.shownOffers);
        addAll(arrayList);
    }
}
