/*
 * Expansion listener for the About screen's terms card: when the card opens,
 * ExpandedCallback.closeOthers closes the other cards.
 */
package listeners;

import com.alespero.expandablecardview.ExpandableCardView;
import com.dalrenex.ui.about.AboutFragment;

import callbacks.ExpandedCallback;

/** Kind 5: the About screen's terms card opened; the other cards close. */
public final class ExpandListener implements ExpandableCardView.OnExpandedListener {
    public final int kind;
    public final AboutFragment fragment;

    public ExpandListener(int kind, AboutFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        // A card that closes does nothing, so closeOthers closing this card never starts another
        // pass.
        if (expanded) ExpandedCallback.closeOthers(fragment, fragment.binding.expandableTerms);
    }
}
