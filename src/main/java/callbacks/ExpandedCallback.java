/*
 * Keeps the About screen's expandable cards mutually exclusive: when the privacy card opens, the
 * other cards collapse.
 */
package callbacks;

import com.alespero.expandablecardview.ExpandableCardView;
import com.dalrenex.ui.about.AboutFragment;

/**
 * Kind 9: the About screen's privacy card opened; the other cards close, so one stays open at a
 * time.
 */
public final class ExpandedCallback implements ExpandableCardView.OnExpandedListener {
    public final int kind;
    public final AboutFragment fragment;

    public ExpandedCallback(int kind, AboutFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** Closes every open card of the About screen except the one that opened. */
    public static void closeOthers(AboutFragment fragment, ExpandableCardView opened) {
        // Cards are compared by reference, and only the expanded ones get a collapse call. All
        // three are read from fragment.binding, which must be set when this runs.
        for (ExpandableCardView card : new ExpandableCardView[]{fragment.binding.expandableDescriptions,
                fragment.binding.expandablePrivacy, fragment.binding.expandableTerms})
            if (card != opened && card.isExpanded()) card.collapse();
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        // A collapse, where expanded is false, changes nothing.
        if (expanded) closeOthers(fragment, fragment.binding.expandablePrivacy);
    }
}
