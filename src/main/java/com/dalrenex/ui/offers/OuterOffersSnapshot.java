/*
 * Builds a list holding the fragment's pendingOffers followed by its shownOffers, in that order.
 */
package com.dalrenex.ui.offers;

import java.util.ArrayList;

public final class OuterOffersSnapshot extends ArrayList<OffersViewModel.Offer> {
    public OuterOffersSnapshot(OffersFragment callback) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(callback.pendingOffers);
        arrayList.addAll(callback.shownOffers);
        addAll(arrayList);
    }
}
