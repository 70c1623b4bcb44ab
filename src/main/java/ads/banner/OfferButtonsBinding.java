/*
 * Looks up the description text and the option and action buttons of an inflated offer_buttons
 * view once and keeps them, so callers reach them through fields instead of repeated lookups.
 */
package ads.banner;

import android.view.View;

import com.dalrenex.R;

/**
 * The views of offer_buttons, the inner view of the offer and About cards: the text and the
 * option, secondary and action buttons.
 */
public final class OfferButtonsBinding {
    public final View root;
    public final View descriptionText;
    public final View contentText;
    public final View optionButton;
    public final View secondaryButton;
    public final View actionButton;

    /**
     * Private, so bind is the only way in; each view is found under root by id, and an id missing
     * from the layout leaves its field null.
     */
    private OfferButtonsBinding(View root) {
        this.root = root;
        this.descriptionText = root.findViewById(R.id.txt_offer_description);
        // contentText and descriptionText are one view, just as secondaryButton and optionButton
        // are below, so changing either name changes the same widget.
        this.contentText = descriptionText;
        this.optionButton = root.findViewById(R.id.btn_option);
        this.secondaryButton = optionButton;
        this.actionButton = root.findViewById(R.id.btn_action);
    }

    public static OfferButtonsBinding bind(View root) {
        return new OfferButtonsBinding(root);
    }
}
