/*
 * Orders offers by selectedIndex, ascending. Any negative index counts as Integer.MAX_VALUE, so
 * those offers sort after all the indexed ones.
 */
package app.sorting;

import com.dalrenex.ui.offers.OffersViewModel;

import java.util.Comparator;

/** Kind 3: offers in the order their "position" gives; offers without one keep theirs, last. */
public final class KindComparator implements Comparator<OffersViewModel.Offer> {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(OffersViewModel.Offer a, OffersViewModel.Offer b) {
        // Example: indices 2, -1 and 0 compare as 2, MAX_VALUE and 0, giving the order 0, 2, -1.
        // Two negative indices tie, and a stable sort keeps their order.
        int x = a.selectedIndex < 0 ? Integer.MAX_VALUE : a.selectedIndex;
        int y = b.selectedIndex < 0 ? Integer.MAX_VALUE : b.selectedIndex;
        return Integer.compare(x, y);
    }
}
