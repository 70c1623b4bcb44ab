/*
 * A plain holder for the offers screen's views, filled once through the constructor. swipeRefresh,
 * for one, is the view whose spinner StopRefreshRunnable stops.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The views of fragment_offers that OffersFragment keeps. */
public final class FragmentOffersBinding {
    public final CoordinatorLayout root;
    public final LinearLayout actionPanel;
    public final LinearLayout alertLayout;
    public final LinearLayout contentLayout;
    public final ExtendedFloatingActionButton fabRestore;
    public final RecyclerView offerList;
    public final LinearLayout loaderLayout;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are stored in order with no checks. Four of them share the LinearLayout type, so
     * putting them in the wrong order still compiles but binds the wrong panels.
     */
    public FragmentOffersBinding(CoordinatorLayout root, LinearLayout actionPanel, LinearLayout alertLayout,
            LinearLayout contentLayout, ExtendedFloatingActionButton fabRestore, RecyclerView offerList,
            LinearLayout loaderLayout, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.actionPanel = actionPanel;
        this.alertLayout = alertLayout;
        this.contentLayout = contentLayout;
        this.fabRestore = fabRestore;
        this.offerList = offerList;
        this.loaderLayout = loaderLayout;
        this.swipeRefresh = swipeRefresh;
    }
}
