/*
 * Builds a flat list of offers from two sources in a fixed order. First comes one entry per object
 * in the given JSON array, unless disableLiveOffers is set. Then comes a field-by-field copy of
 * each offer in AppViewModel.offers, when listenLiveOffers is set. The constructor arguments stay
 * in public final fields, so a caller can see which sources shaped the list.
 */
package com.dalrenex.ui.offers;

import com.dalrenex.AppViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfferList extends ArrayList<OffersViewModel.Offer> {

    public final boolean disableLiveOffers;
    public final JSONArray offersArray;
    /**
     * Holds the listenLiveOffers argument, the flag that decides whether app offers are appended.
     */
    public final boolean includeAppOffers;

    /**
     * Throws JSONException when an element is not an object or lacks "id", "title" or
     * "description", because those are read with getString. With both flags off, the list stays
     * empty.
     */
    public OfferList(boolean disableLiveOffers, JSONArray offersArray, boolean listenLiveOffers) throws JSONException {
        this.disableLiveOffers = disableLiveOffers;
        this.offersArray = offersArray;
        this.includeAppOffers = listenLiveOffers;

        // Each anonymous subclass fills itself in its instance initializer and is then appended,
        // so JSON offers always precede app offers.
        addAll(new ArrayList<OffersViewModel.Offer>() {{

            if (!disableLiveOffers) {

                for (int i = 0; i < offersArray.length(); i++) {
                    JSONObject offerJson = offersArray.getJSONObject(i);
                    OffersViewModel.Offer offer = new OffersViewModel.Offer();

                    offer.sku = offerJson.getString("id");
                    offer.title = offerJson.getString("title");
                    offer.description = offerJson.getString("description");

                    // Optional keys fall back to defaults: type "inapp", kind empty, position -1,
                    // product_level 0 and both proration modes 1. An entry holding only id, title
                    // and description becomes an in-app offer at level 0.
                    offer.trialAvailable = offerJson.optBoolean("hide", false);
                    offer.productType = offerJson.optString("type", "inapp");
                    offer.offerNote = offerJson.optString("kind", "");
                    offer.highlighted = offerJson.optBoolean("preferred_kind");
                    offer.detailText = offerJson.optString("congratulations");
                    offer.upgradeText = offerJson.optString("upgrade_prorate_description");
                    offer.downgradeText = offerJson.optString("downgrade_prorate_description");
                    offer.selectedIndex = offerJson.optInt("position", -1);

                    offer.level = offerJson.optInt("product_level", 0);
                    offer.minLevel = offerJson.optInt("upgrade_proration_mode", 1);
                    offer.maxLevel = offerJson.optInt("downgrade_proration_mode", 1);

                    add(offer);
                }

            }

        }});

        addAll(new ArrayList<OffersViewModel.Offer>() {{

            if (listenLiveOffers) {
                for (OffersViewModel.Offer offer : AppViewModel.offers) {
                    // Each app offer is rebuilt as a new Offer, so changing a field here leaves
                    // the AppViewModel.offers object unchanged, though the purchase reference is
                    // shared. JSON-built entries never set purchase.
                    OffersViewModel.Offer offer_t = new OffersViewModel.Offer();
                    offer_t.sku = offer.sku;
                    offer_t.title = offer.title;
                    offer_t.description = offer.description;

                    offer_t.trialAvailable = offer.trialAvailable;
                    offer_t.productType = offer.productType;
                    offer_t.offerNote = offer.offerNote;
                    offer_t.highlighted = offer.highlighted;
                    offer_t.detailText = offer.detailText;
                    offer_t.upgradeText = offer.upgradeText;
                    offer_t.downgradeText = offer.downgradeText;
                    offer_t.selectedIndex = offer.selectedIndex;
                    offer_t.purchase = offer.purchase;

                    offer_t.level = offer.level;
                    offer_t.minLevel = offer.minLevel;
                    offer_t.maxLevel = offer.maxLevel;

                    add(offer_t);

                }
            }

        }});

    }

}
