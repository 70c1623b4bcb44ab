/*
 * Wraps the views of one server-list screen layout in a single object with public final fields, so
 * callers can reach each widget directly instead of looking it up by id. The static bind method is
 * the entry point: it takes the already inflated root view, looks up each required child id
 * through ViewBinder.findChildViewById in a fixed order and passes the results to the constructor.
 * The first lookup that returns null stops the chain and ends in an exception naming that id, so a
 * binding object is only returned when every lookup succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dalrenex.R;

import binding.ViewBinder;

public final class ServerListBinding {
    /**
     * Unlike the other fields, this is not looked up by id; bind stores the view it was given,
     * cast to CoordinatorLayout.
     */
    public final CoordinatorLayout rootView;

    public final ConstraintLayout addTimeBtnLinear;

    public final TemplateView admobMediumAd;

    public final TemplateView admobSmallAd;

    public final LinearLayoutCompat bottomSheet;

    public final Button btnAddTime;

    public final ExtendedFloatingActionButton fab;

    public final View greyOutBg;

    public final LinearLayoutCompat linearheader;

    public final LinearLayoutCompat nativeAdContentLinearLayout;

    public final TextView serverListHeader;

    public final ProgressBar serverListLoader;

    public final RecyclerView serverListRecycler;

    public final View spacer1;

    public final View spacer2;

    public final TextView statusBarConfig;

    public final TextView statusBarServerIcon;

    public final TextView txtEarnedTime;

    /**
     * Assigns the arguments as given without null checks; bind only reaches this call once every
     * looked-up view is non-null, so objects built through bind hold no null fields.
     */
    public ServerListBinding(CoordinatorLayout rootView,
            ConstraintLayout addTimeBtnLinear, TemplateView admobMediumAd,
            TemplateView admobSmallAd, LinearLayoutCompat bottomSheet,
            Button btnAddTime,
            ExtendedFloatingActionButton fab, View greyOutBg,
            LinearLayoutCompat linearheader,
            LinearLayoutCompat nativeAdContentLinearLayout,
            TextView serverListHeader, ProgressBar serverListLoader,
            RecyclerView serverListRecycler, View spacer1, View spacer2,
            TextView statusBarConfig, TextView statusBarServerIcon,
            TextView txtEarnedTime) {
        this.rootView = rootView;
        this.addTimeBtnLinear = addTimeBtnLinear;
        this.admobMediumAd = admobMediumAd;
        this.admobSmallAd = admobSmallAd;
        this.bottomSheet = bottomSheet;
        this.btnAddTime = btnAddTime;
        this.fab = fab;
        this.greyOutBg = greyOutBg;
        this.linearheader = linearheader;
        this.nativeAdContentLinearLayout = nativeAdContentLinearLayout;
        this.serverListHeader = serverListHeader;
        this.serverListLoader = serverListLoader;
        this.serverListRecycler = serverListRecycler;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.statusBarConfig = statusBarConfig;
        this.statusBarServerIcon = statusBarServerIcon;
        this.txtEarnedTime = txtEarnedTime;
    }

    /**
     * Each step sets id first, then looks it up and casts it, and only nests into the next step
     * when the result is non-null. Any cast throws ClassCastException if the view found under an
     * id has a different type. The lookups run in declaration order, so when several views are
     * absent only the first one is reported.
     */
    public static ServerListBinding bind(View view) {
        // Kept outside the nested blocks and overwritten before every lookup, so on failure it
        // still holds the id that was just tried and came back null.
        int id;
        id = R.id.add_time_btn_linear;
        ConstraintLayout addTimeBtnLinear = (ConstraintLayout) ViewBinder.findChildViewById(view, id);
        if (addTimeBtnLinear != null) {
            id = R.id.admob_home_native_ad_medium;
            TemplateView admobMediumAd = (TemplateView) ViewBinder.findChildViewById(view, id);
            if (admobMediumAd != null) {
                id = R.id.admob_home_native_ad_small;
                TemplateView admobSmallAd = (TemplateView) ViewBinder.findChildViewById(view, id);
                if (admobSmallAd != null) {
                    id = R.id.bottom_sheet;
                    LinearLayoutCompat bottomSheet = (LinearLayoutCompat) ViewBinder.findChildViewById(view, id);
                    if (bottomSheet != null) {
                        id = R.id.btn_add_time;
                        Button btnAddTime = (Button) ViewBinder.findChildViewById(view, id);
                        if (btnAddTime != null) {
                            id = R.id.constraintLayout;
                            // Required to be present, but not kept in the binding
                            if ((CoordinatorLayout) ViewBinder.findChildViewById(view, id) != null) {
                                // This lookup sits after the check that only requires the
                                // constraintLayout id to be present, so a missing constraintLayout
                                // is reported before a missing fab.
                                id = R.id.fab;
                                ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewBinder.findChildViewById(view, id);
                                if (fab != null) {
                                    // The root is the bind argument itself rather than a child
                                    // found by id; this cast only happens once the first seven
                                    // lookups have succeeded.
                                    CoordinatorLayout rootView = (CoordinatorLayout) view;
                                    id = R.id.grey_out_bg;
                                    // Kept as a plain View with no cast, so any view type under
                                    // this id is accepted; the same holds for spacer1 and spacer2.
                                    View greyOutBg = ViewBinder.findChildViewById(view, id);
                                    if (greyOutBg != null) {
                                        id = R.id.linearheader;
                                        LinearLayoutCompat linearheader = (LinearLayoutCompat) ViewBinder.findChildViewById(view, id);
                                        if (linearheader != null) {
                                            id = R.id.native_ad_content_linear_layout;
                                            LinearLayoutCompat nativeAdContentLinearLayout = (LinearLayoutCompat) ViewBinder.findChildViewById(view, id);
                                            if (nativeAdContentLinearLayout != null) {
                                                id = R.id.server_list_header;
                                                TextView serverListHeader = (TextView) ViewBinder.findChildViewById(view, id);
                                                if (serverListHeader != null) {
                                                    id = R.id.server_list_loader;
                                                    ProgressBar serverListLoader = (ProgressBar) ViewBinder.findChildViewById(view, id);
                                                    if (serverListLoader != null) {
                                                        id = R.id.serverListRecycler;
                                                        RecyclerView serverListRecycler = (RecyclerView) ViewBinder.findChildViewById(view, id);
                                                        if (serverListRecycler != null) {
                                                            id = R.id.spacer_1;
                                                            View spacer1 = ViewBinder.findChildViewById(view, id);
                                                            if (spacer1 != null) {
                                                                id = R.id.spacer_2;
                                                                View spacer2 = ViewBinder.findChildViewById(view, id);
                                                                if (spacer2 != null) {
                                                                    id = R.id.status_bar_config;
                                                                    TextView statusBarConfig = (TextView) ViewBinder.findChildViewById(view, id);
                                                                    if (statusBarConfig != null) {
                                                                        id = R.id.status_bar_serverIcon;
                                                                        TextView statusBarServerIcon = (TextView) ViewBinder.findChildViewById(view, id);
                                                                        if (statusBarServerIcon != null) {
                                                                            id = R.id.txt_earned_time;
                                                                            TextView txtEarnedTime = (TextView) ViewBinder.findChildViewById(view, id);
                                                                            if (txtEarnedTime != null) {
                                                                                // Reached only when all 18 lookups, including the
                                                                                // constraintLayout check, returned non-null; 17 of
                                                                                // them become fields here, and the root view makes
                                                                                // the 18th.
                                                                                return new ServerListBinding(
                                                                                        rootView,
                                                                                        addTimeBtnLinear,
                                                                                        admobMediumAd,
                                                                                        admobSmallAd, bottomSheet,
                                                                                        btnAddTime,
                                                                                        fab, greyOutBg, linearheader,
                                                                                        nativeAdContentLinearLayout,
                                                                                        serverListHeader,
                                                                                        serverListLoader,
                                                                                        serverListRecycler,
                                                                                        spacer1, spacer2,
                                                                                        statusBarConfig,
                                                                                        statusBarServerIcon,
                                                                                        txtEarnedTime);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls out of its nested block to here. For example, if
        // admob_home_native_ad_small is absent, id still equals R.id.admob_home_native_ad_small
        // and getResourceName turns it into that resource's full name.
        String missingId = view.getResources().getResourceName(id);
        // The exception names only the first missing id, because the chain stops at the first
        // null; after that view is added to the layout, a later missing view is reported on the
        // next bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
