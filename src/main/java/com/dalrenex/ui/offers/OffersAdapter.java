/*
 * Binds a list of offers to expandable cards in a RecyclerView, each card with an action button
 * whose label and description depend on the offer's product type, purchase and level. The
 * constructor subscribes to the fragment's view-model offers through an ObservableBinder tied to
 * the fragment's view lifecycle, while getItemCount and onBindViewHolder read the adapter's items
 * list. On each bind the holder copies the list entry's fields (all but selectedIndex) into its
 * own Offer, so code holding the holder reads the entry last bound. Labels also compare against
 * the fragment's activePurchase and currentProductLevel, so those must be current when a bind
 * happens.
 */
package com.dalrenex.ui.offers;

import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tasks.UiStepRunnable;
import androidx.core.text.HtmlCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.sync.CallbackHandler;
import app.sync.ObservableBinder;
import app.ui.dialogs.MultiActionClickListener;

import com.alespero.expandablecardview.ExpandableCardView;
import com.dalrenex.R;

import ads.banner.OfferButtonsBinding;

import binding.ViewBinder;

import v4.OfferCardBinding;

import java.util.ArrayList;
import java.util.UUID;

public final class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read during binding for activePurchase and currentProductLevel, which decide the
     * subscription labels.
     */
    public OffersFragment fragment;
    /**
     * Backing list for getItemCount and onBindViewHolder; it starts empty, so no rows appear until
     * it is filled.
     */
    public ArrayList<OffersViewModel.Offer> items;
    public String query;

    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int defaultCode = 0;
        public OffersViewModel.Offer offer;
        public OfferCardBinding cardBinding;
        public OfferButtonsBinding buttonsBinding;

        public OfferViewHolder(View inflate) {
            super(inflate);
            // Created once per holder and overwritten field by field in onBindViewHolder rather
            // than replaced, so listeners given this holder reach the current data.
            this.offer = new OffersViewModel.Offer();
            // The card is required; if the inflated layout lacks it, the constructor throws with
            // the missing ID's resource name instead of failing later on a null.
            ExpandableCardView card = (ExpandableCardView) ViewBinder.findChildViewById(inflate, R.id.expandable_offer_title);
            if (card == null) {
                String resourceName = inflate.getResources().getResourceName(R.id.expandable_offer_title);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            this.cardBinding = new OfferCardBinding((LinearLayout) inflate, card);
            inflate.setTag(UUID.randomUUID());
            // Reaches the button row by position: the card's first child is a CardView, its first
            // child a LinearLayout, and that layout's second child is bound as the buttons, so
            // reordering the card's inner layout breaks this cast chain.
            OfferButtonsBinding offerButtonsBinding = OfferButtonsBinding.bind(((LinearLayout) ((CardView) ((ExpandableCardView) this.cardBinding.card).getChildAt(0)).getChildAt(0)).getChildAt(1));
            this.buttonsBinding = offerButtonsBinding;
            ((Button) offerButtonsBinding.secondaryButton).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    OffersFragment fragment = OfferViewHolder.this.outerAdapter().fragment;
                    OffersViewModel.Offer offer = OfferViewHolder.this.offer;
                    fragment.getClass();
                }
            });
            ((Button) this.buttonsBinding.actionButton).setOnClickListener(new MultiActionClickListener(3, this));
            ((ExpandableCardView) this.cardBinding.card).setOnExpandedListener(new CallbackHandler(12, this));
        }

        /**
         * Lets the anonymous click listener reach the enclosing adapter and, through it, the
         * fragment.
         */
        public OffersAdapter outerAdapter() {
            return OffersAdapter.this;
        }
    }

    public OffersAdapter(OffersFragment offersFragment) {
        this.query = "";
        this.items = new ArrayList<>();
        this.fragment = offersFragment;
        // getViewLifecycleOwner throws if the fragment has no view yet, so the adapter can only be
        // built after onCreateView; the observation ends with that view.
        offersFragment.viewModel.offers.observe(offersFragment.getViewLifecycleOwner(), new ObservableBinder(this, offersFragment));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
        OffersViewModel.Offer offer = this.items.get(i);
        OffersViewModel.Offer boundOffer = offerViewHolder.offer;
        boundOffer.sku = offer.sku;
        boundOffer.title = offer.title;
        boundOffer.description = offer.description;
        boundOffer.price = offer.price;
        boundOffer.trialAvailable = offer.trialAvailable;
        boundOffer.productType = offer.productType;
        boundOffer.offerNote = offer.offerNote;
        boundOffer.highlighted = offer.highlighted;
        boundOffer.detailText = offer.detailText;
        boundOffer.upgradeText = offer.upgradeText;
        boundOffer.downgradeText = offer.downgradeText;
        boundOffer.level = offer.level;
        boundOffer.minLevel = offer.minLevel;
        boundOffer.maxLevel = offer.maxLevel;
        boundOffer.purchase = offer.purchase;
        ((ExpandableCardView) offerViewHolder.cardBinding.card).setTitle(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(offer.title, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(offer.title));
        ((ExpandableCardView) offerViewHolder.cardBinding.card).l = offer.purchase != null;
        if (offer.purchase != null) {
            // Only for purchased offers, a UiStepRunnable for this holder runs 300 ms later on a
            // Handler bound to the calling thread's looper.
            new Handler().postDelayed(new UiStepRunnable(4, offerViewHolder), 300L);
        }
        // One-time products with a price show BUY, e.g. price "$2.99" gives "BUY ($2.99)", unless
        // a purchase exists whose b() returns false, which shows PENDING; productType comes from
        // the holder's copy filled just above.
        if (offerViewHolder.offer.productType.equals("inapp") && !offer.price.isEmpty()) {
            ((Button) offerViewHolder.buttonsBinding.actionButton).setText((offer.purchase == null || offer.purchase.b()) ? String.format("%s%s%s", "BUY (", offer.price, ")") : "PENDING");
        } else if (offerViewHolder.offer.productType.equals("subs") && !offer.price.isEmpty()) {
            // For subscriptions with a price, an existing purchase of this offer shows PENDING or,
            // when b() is true, MANAGE SUBSCRIPTION; without one, the label depends on whether the
            // fragment holds any active purchase.
            if (offer.purchase != null) {
                if (!offer.purchase.b()) {
                    ((Button) offerViewHolder.buttonsBinding.actionButton).setText("PENDING");
                } else {
                    ((Button) offerViewHolder.buttonsBinding.actionButton).setText("MANAGE SUBSCRIPTION");
                    // Appending to the holder's copy cannot pile up across rebinds, because
                    // description was reset from the list entry above, so the extra text is added
                    // once per bind.
                    offerViewHolder.offer.description += offer.detailText;
                }
            } else if (this.fragment.activePurchase == null) {
                ((Button) offerViewHolder.buttonsBinding.actionButton).setText("SUBSCRIBE (" + offer.price + ")");
            } else if (offer.level > this.fragment.currentProductLevel) {
                ((Button) offerViewHolder.buttonsBinding.actionButton).setText("UPGRADE (" + offer.price + ")");
                offerViewHolder.offer.description += offer.upgradeText;
            } else {
                ((Button) offerViewHolder.buttonsBinding.actionButton).setText("DOWNGRADE (" + offer.price + ")");
                // Equal levels also land here: level 1 against a current level of 1 gives
                // DOWNGRADE with downgradeText appended, while level 2 against 1 took the UPGRADE
                // branch.
                offerViewHolder.offer.description += offer.downgradeText;
            }
        } else {
            ((Button) offerViewHolder.buttonsBinding.actionButton).setText("PAY");
        }
        // Any other product type, or an empty price, got PAY above. The description shown is the
        // holder's copy with any appended text, rendered as HTML into a spannable buffer.
        TextView textView = (TextView) offerViewHolder.buttonsBinding.descriptionText;
        String description = offerViewHolder.offer.description;
        textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(description), TextView.BufferType.SPANNABLE);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // One layout and one holder type serve every position; attachToRoot is false because
        // RecyclerView adds the row itself.
        return new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_offer_list, parent, false));
    }
}
