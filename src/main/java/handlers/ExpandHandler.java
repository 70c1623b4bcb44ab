/*
 * Expansion listener for the About screen's description card: when the card opens,
 * ExpandedCallback.closeOthers closes the other cards.
 */
package handlers;

import com.alespero.expandablecardview.ExpandableCardView;
import com.dalrenex.ui.about.AboutFragment;

import callbacks.ExpandedCallback;

/** Kind 5: the About screen's description card opened; the other cards close. */
public final class ExpandHandler implements ExpandableCardView.OnExpandedListener {
    public final int kind;
    public final AboutFragment fragment;

    public ExpandHandler(int kind, AboutFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        // Only an opening acts; a card that closes, including one closed by closeOthers, triggers
        // nothing, so the cards never close each other in a chain.
        if (expanded) ExpandedCallback.closeOthers(fragment, fragment.binding.expandableDescriptions);
    }
}
