/*
 * Sorts the returned details into the fragment's subscription and in-app lists, then walks
 * fragment.offers, filling each offer's price from the details and its purchase from the history
 * given at construction. A purchase of a subscription offer also becomes the fragment's
 * activePurchase and sets currentProductLevel.
 */
package app.sync;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.dalrenex.ui.offers.OffersFragment;
import com.dalrenex.ui.offers.OffersViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 5: the product details for the offers screen. Each offer takes its price from the details
 * and its purchase from the history; the list then goes to the view model.
 */
public final class ProductDetailsListener implements m2.e_2 {
    public final OffersFragment fragment;
    public final int kind;
    public final List history;

    public ProductDetailsListener(OffersFragment fragment, int kind, List history) {
        this.fragment = fragment;
        this.kind = kind;
        this.history = history;
    }

    @Override
    public void a(m2.d_2 result, List details) {
        // Both lists are cleared first, so a repeated callback replaces the details instead of
        // adding to them.
        fragment.subsDetails.clear();
        fragment.inAppDetails.clear();
        for (Object item : details) {
            m2.f_2 product = (m2.f_2) item;
            ("subs".equals(product.d) ? fragment.subsDetails : fragment.inAppDetails).add(product);
        }
        // Reset so that it stays null unless a subscription offer finds a purchase below.
        fragment.activePurchase = null;
        ArrayList<OffersViewModel.Offer> shown = new ArrayList<>();
        for (OffersViewModel.Offer offer : fragment.offers) {
            for (Object item : details)
                if (offer.sku.equals(((m2.f_2) item).c)) offer.price = ((m2.f_2) item).g;
            offer.purchase = null;
            for (Object item : history) {
                Purchase purchase = (Purchase) item;
                // Every matching purchase is assigned, so the last match in history wins. With no
                // match, purchase stays null from the reset above.
                if (purchase.a().contains(offer.sku)) {
                    offer.purchase = purchase;
                    if ("subs".equals(offer.productType)) {
                        fragment.activePurchase = purchase;
                        fragment.currentProductLevel = offer.level;
                    }
                }
            }
            shown.add(offer);
        }
        // The content may already show: the restore button follows the active purchase.
        if (fragment.binding != null && fragment.binding.contentLayout.getVisibility() == View.VISIBLE)
            fragment.binding.fabRestore.setVisibility(fragment.activePurchase == null ? View.VISIBLE : View.GONE);
        // postValue delivers the list on the main thread, whichever thread this callback runs on.
        fragment.viewModel.offers.postValue(shown);
    }
}
