/*
 * A list preloaded through its instance initialiser with the single paid offer;
 * AppViewModel.offers holds an instance.
 */
package com.dalrenex;

import com.dalrenex.ui.offers.OffersViewModel;

import java.util.ArrayList;

public final class OfferList extends ArrayList<OffersViewModel.Offer>
{
    {
        add(new OffersViewModel.Offer("👑 Unlimited Time + 🚫 No Ads", "vf", "USD 2.99"));
    }
}
