/*
 * Holder of the recycleview_offer_list views: the row root and its card.
 */
package v4;

import android.view.View;
import android.widget.LinearLayout;

/** The views of recycleview_offer_list: the row and its expandable card. */
public final class OfferCardBinding {
    public final LinearLayout root;
    public final View card;

    public OfferCardBinding(LinearLayout root, View card) {
        this.root = root;
        this.card = card;
    }
}
