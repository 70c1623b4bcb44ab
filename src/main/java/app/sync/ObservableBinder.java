/*
 * Rebuilds the offers adapter on each emitted list: it empties the adapter, deletes the rejected
 * offers from the received list in place, then adds the rest and notifies again.
 */
package app.sync;

import com.android.billingclient.api.Purchase;
import com.dalrenex.ui.offers.OffersAdapter;
import com.dalrenex.ui.offers.OffersFragment;
import com.dalrenex.ui.offers.OffersViewModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Observes the offers list: source is the adapter that shows it, argument the offers screen.
 */
public final class ObservableBinder implements androidx.lifecycle.Observer {

    public final Object source;
    public final Object argument;

    public ObservableBinder(Object token, Object worker) {
        this.source = token;
        this.argument = worker;
    }

    // Filters the received offers before handing them to the adapter.
    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object obj) {
        OffersAdapter offersAdapter = (OffersAdapter) source;
        OffersFragment offersFragment = (OffersFragment) argument;

        ArrayList<OffersViewModel.Offer> offers = (ArrayList<OffersViewModel.Offer>) obj;

        offersAdapter.items.clear();
        offersAdapter.query = "";
        offersAdapter.notifyDataSetChanged();
        Iterator<OffersViewModel.Offer> iterator = offers.iterator();

        block1:
        while (iterator.hasNext()) {
            OffersViewModel.Offer offer = iterator.next();
            block2:
            {
                Purchase purchase;

                // A subscription offer gets past this test only if there is no active purchase,
                // the active purchase is the offer's own, or b() on it is true. Otherwise it is
                // removed.
                if (!"subs".equals(offer.productType)
                        || (purchase = offersFragment.activePurchase) == offer.purchase
                        || purchase == null
                        || purchase.b()) {
                    if ("inapp".equals(offer.productType)) {
                        // In-app offers are removed when they are owned or when any active
                        // purchase exists.
                        if (offer.purchase != null || offersFragment.activePurchase != null) {
                            break block2;
                        }
                    }
                    // Owned offers and non-subscription offers without a trial are kept. An
                    // unowned offer with a trial available skips this branch and is removed.
                    if (!offer.trialAvailable || offer.purchase != null) {
                        if (!"subs".equals(offer.productType) || offer.purchase != null) {
                            continue;
                        }
                        // An unowned subscription without a trial is removed if some offer, itself
                        // included, shares its nonempty note, unless it is highlighted and that
                        // match is unowned. Finishing the scan without a match keeps it.
                        Iterator<OffersViewModel.Offer> iterator1 = offers.iterator();
                        OffersViewModel.Offer offer2;
                        do {
                            if (!iterator1.hasNext()) {
                                continue block1;
                            }
                            offer2 = iterator1.next();
                        } while (offer.offerNote.isEmpty()
                                || !offer.offerNote.equals(offer2.offerNote)
                                || offer.highlighted && offer2.purchase == null);
                    }
                }
            }
            // The inner iterator is finished before this removal, so it is never used after the
            // list changes.
            iterator.remove();
        }
        offersAdapter.items.addAll(offers);
        offersAdapter.notifyDataSetChanged();
    }

}
