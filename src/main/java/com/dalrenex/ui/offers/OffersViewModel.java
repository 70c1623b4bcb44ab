/*
 * Holds the offers list as LiveData and defines Offer, the mutable record of one product that the
 * adapter copies into its holders and renders.
 */
package com.dalrenex.ui.offers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public final class OffersViewModel extends ViewModel {
    /**
     * Starts as an empty list rather than null, so observers get an iterable value at once.
     */
    public MutableLiveData<ArrayList<Offer>> offers = new MutableLiveData<>(new ArrayList());

    public static final class Offer {
        /**
         * Null until a purchase exists; the adapter's button labels and card setup depend on it.
         */
        public Purchase purchase;
        public boolean trialAvailable;
        public String sku = "";
        /**
         * The adapter also handles "subs" and labels any other type PAY.
         */
        public String productType = "inapp";
        public String title = "";
        public String description = "";
        public String detailText = "";
        public String upgradeText = "";
        public String downgradeText = "";
        public String price = "";
        public boolean highlighted = false;
        public int selectedIndex = -1;
        /**
         * Compared with the fragment's currentProductLevel: higher gives UPGRADE, equal or lower
         * gives DOWNGRADE.
         */
        public int level = 0;
        public int minLevel = 1;
        public int maxLevel = 3;
        public String offerNote = "";

        public Offer() {
            this.trialAvailable = false;
            this.purchase = null;
        }

        public Offer(String sku, String title, String description) {
            this.trialAvailable = false;
            this.purchase = null;
            this.sku = sku;
            this.title = title;
            this.description = description;
        }
    }
}
