/*
 * A plain holder for the About screen's views, filled once through the constructor. StateCallback,
 * BannerShowRunnable and ExpandedCallback read its fields.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** The views of fragment_about that AboutFragment keeps. */
public final class AboutBinding {
    public final CoordinatorLayout root;
    public final TextView emailText;
    public final TextView websiteText;
    public final FrameLayout adBannerContainer;
    public final LinearLayout bannerContentLayout;
    public final ExpandableCardView expandableDescriptions;
    public final ExpandableCardView expandablePrivacy;
    public final ExpandableCardView expandableTerms;
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Stores each argument as given and checks nothing, so a null argument leaves a null field.
     * The three ExpandableCardView parameters sit next to each other; swapping two still compiles
     * but wires up the wrong card.
     */
    public AboutBinding(CoordinatorLayout root, TextView emailText, TextView websiteText, FrameLayout adBannerContainer,
            LinearLayout bannerContentLayout, ExpandableCardView expandableDescriptions, ExpandableCardView expandablePrivacy,
            ExpandableCardView expandableTerms, CollapsingToolbarLayout collapsingToolbarLayout) {
        this.root = root;
        this.emailText = emailText;
        this.websiteText = websiteText;
        this.adBannerContainer = adBannerContainer;
        this.bannerContentLayout = bannerContentLayout;
        this.expandableDescriptions = expandableDescriptions;
        this.expandablePrivacy = expandablePrivacy;
        this.expandableTerms = expandableTerms;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
    }
}
