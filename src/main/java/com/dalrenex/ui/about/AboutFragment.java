/*
 * Shows the about screen: a description card, privacy and terms cards whose View buttons open a
 * URL, support contact text and a banner ad area. onCreateView resolves the required child views
 * in a fixed order, builds the binding and wires the card listeners and support observers. onStart
 * registers the fragment as observer of every ad manager's bannerAd and of the config data, and
 * onStop removes it again. onChanged dispatches on the type of value it receives: null hides the
 * ADMOB child, an AdView is placed in the banner container, and a JSONObject fills texts and URLs.
 * binding and the three card bindings are shared state, valid only between onCreateView and
 * onDestroyView.
 */
package com.dalrenex.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import databinding.AboutBinding;

import ads.banner.OfferButtonsBinding;

import app.ads.AdManager;

import callbacks.ExpandedCallback;
import callbacks.StateCallback;

import handlers.EventHandler;
import handlers.ExpandHandler;

import listeners.ExpandListener;

import viewmodels.AboutViewModel;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalrenex.AppViewModel;
import com.dalrenex.Application;
import com.dalrenex.R;

import binding.ViewBinder;

import base.NavHostChild;

import v4.DescriptionsBinding;

import org.json.JSONObject;

public class AboutFragment extends NavHostChild {

    /**
     * Set at the end of onCreateView once every required view is found; onChanged, hideAdContainer
     * and the button setup all read it.
     */
    public AboutBinding binding;
    /**
     * Target of the privacy card's View button until config data supplies app_privacy_url.
     */
    public String privacyUrl = "https://www.vpnapp.example";
    /**
     * Target of the terms card's View button until config data supplies app_terms_url.
     */
    public String termsUrl = "https://www.vpnapp.example";
    /**
     * Wraps the description card's content; onChanged writes app_description into its text view.
     */
    public DescriptionsBinding descriptionsBinding;
    /**
     * Privacy card buttons and content text, bound in onCreateView and filled from app_privacy by
     * onChanged.
     */
    public OfferButtonsBinding privacyBinding;
    public OfferButtonsBinding termsBinding;
    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    public Handler handler = new Handler();
    /**
     * One instance is posted, removed and run directly, so each removeCallbacks call finds
     * whatever was queued before.
     */
    public BannerShowRunnable adRunnable = new BannerShowRunnable(4, this);
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String resourceName;
        AboutViewModel aboutViewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // id always holds the view currently being looked up, so the throw at the end of the chain
        // names the first missing one; if about_website is absent, id is about_website when the
        // chain falls through.
        int id = R.id.about_email;
        TextView emailText = (TextView) ViewBinder.findChildViewById(view, R.id.about_email);
        if(emailText != null) {
            id = R.id.about_email_label;
            if(ViewBinder.findChildViewById(view, R.id.about_email_label) != null) {
                id = R.id.about_linear_layout;
                if(ViewBinder.findChildViewById(view, R.id.about_linear_layout) != null) {
                    id = R.id.about_website;
                    TextView websiteText = (TextView) ViewBinder.findChildViewById(view, R.id.about_website);
                    if(websiteText != null) {
                        id = R.id.about_website_label;
                        if(ViewBinder.findChildViewById(view, R.id.about_website_label) != null) {
                            id = R.id.admob_about_banner_ad;
                            FrameLayout adBannerContainer = (FrameLayout) ViewBinder.findChildViewById(view, R.id.admob_about_banner_ad);
                            if(adBannerContainer != null) {
                                id = R.id.banner_about_ad_content_linear_layout;
                                LinearLayout bannerContentLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.banner_about_ad_content_linear_layout);
                                if(bannerContentLayout != null) {
                                    id = R.id.expandable_descriptions;
                                    ExpandableCardView descriptionsCard = (ExpandableCardView) ViewBinder.findChildViewById(view, R.id.expandable_descriptions);
                                    if(descriptionsCard != null) {
                                        id = R.id.expandable_privacy;
                                        ExpandableCardView privacyCard = (ExpandableCardView) ViewBinder.findChildViewById(view, R.id.expandable_privacy);
                                        if(privacyCard != null) {
                                            id = R.id.expandable_terms;
                                            ExpandableCardView termsCard = (ExpandableCardView) ViewBinder.findChildViewById(view, R.id.expandable_terms);
                                            if(termsCard != null) {
                                                id = R.id.main_collapsing_toolbar_layout;
                                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBinder.findChildViewById(view, R.id.main_collapsing_toolbar_layout);
                                                if(collapsingToolbarLayout != null) {
                                                    id = R.id.main_toolbar;
                                                    if(ViewBinder.findChildViewById(view, R.id.main_toolbar) != null) {
                                                        // Reached only when every lookup above returned
                                                        // non-null; the label, inner layout and toolbar
                                                        // views are only checked for presence and are not
                                                        // kept.
                                                        this.binding = new AboutBinding(((CoordinatorLayout)view), emailText, websiteText, adBannerContainer, bannerContentLayout, descriptionsCard, privacyCard, termsCard, collapsingToolbarLayout);
                                                        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.collapsingToolbarLayoutTitleColor);
                                                        this.binding.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsingToolbarLayoutTitleColor);
                                                        // Each expandable card gets its own listener object
                                                        // built with this fragment.
                                                        this.binding.expandableDescriptions.setOnExpandedListener(new ExpandHandler(5, this));
                                                        this.binding.expandablePrivacy.setOnExpandedListener(new ExpandedCallback(9, this));
                                                        this.binding.expandableTerms.setOnExpandedListener(new ExpandListener(5, this));
                                                        // Observing with the view lifecycle owner lets
                                                        // LiveData drop these observers when the view is
                                                        // destroyed, so they need no explicit removal in
                                                        // onStop.
                                                        AppViewModel.supportEmail.observe(this.getViewLifecycleOwner(), new StateCallback(10, this));
                                                        AppViewModel.supportHost.observe(this.getViewLifecycleOwner(), new EventHandler(9, this));
                                                        // Reaches into the expandable card's own inflated
                                                        // tree: child 0 is a CardView, its child 0 a
                                                        // LinearLayout, and that layout's child 1 is the
                                                        // content area; a different structure makes these
                                                        // casts throw.
                                                        CardView descriptionsCardView = (CardView)this.binding.expandableDescriptions.getChildAt(0);
                                                        View descriptionsContent = ((LinearLayout)descriptionsCardView.getChildAt(0)).getChildAt(1);
                                                        LinearLayoutCompat descriptionsLayout = (LinearLayoutCompat)descriptionsContent;
                                                        TextView descriptionsText = (TextView)ViewBinder.findChildViewById(descriptionsContent, R.id.txt_descriptions);
                                                        // Fails with the same kind of message as the main
                                                        // lookup chain when the description text view is
                                                        // missing.
                                                        if(descriptionsText == null) {
                                                            resourceName = descriptionsContent.getResources().getResourceName(R.id.txt_descriptions);
                                                            throw new NullPointerException("Missing required view with ID: " + resourceName);
                                                        }
                                                        this.descriptionsBinding = new DescriptionsBinding(descriptionsLayout, descriptionsLayout, descriptionsText, 8);
                                                        // The privacy content area follows the same path as
                                                        // the descriptions; its option button is made
                                                        // INVISIBLE, which keeps its space, and the action
                                                        // button is shown as View.
                                                        OfferButtonsBinding privacyButtons = OfferButtonsBinding.bind(((LinearLayout)((CardView)this.binding.expandablePrivacy.getChildAt(0)).getChildAt(0)).getChildAt(1));
                                                        this.privacyBinding = privacyButtons;
                                                        ((Button)privacyButtons.optionButton).setVisibility(View.INVISIBLE);
                                                        ((Button)this.privacyBinding.actionButton).setVisibility(View.VISIBLE);
                                                        ((Button)this.privacyBinding.actionButton).setText(" View ");
                                                        ((Button)this.privacyBinding.actionButton).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public final void onClick(View v) {
                                                                try {
                                                                    // privacyUrl is read at tap time, so a value set
                                                                    // later from config data is the one opened. Any
                                                                    // exception from parsing it or from startActivity is printed and
                                                                    // swallowed.
                                                                    AboutFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AboutFragment.this.privacyUrl)));
                                                                }
                                                                catch(Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                        // The terms card is set up exactly like the privacy
                                                        // card, with its action button opening termsUrl.
                                                        OfferButtonsBinding termsButtons = OfferButtonsBinding.bind(((LinearLayout)((CardView)this.binding.expandableTerms.getChildAt(0)).getChildAt(0)).getChildAt(1));
                                                        this.termsBinding = termsButtons;
                                                        ((Button)termsButtons.optionButton).setVisibility(View.INVISIBLE);
                                                        ((Button)this.termsBinding.actionButton).setVisibility(View.VISIBLE);
                                                        ((Button)this.termsBinding.actionButton).setText(" View ");
                                                        ((Button)this.termsBinding.actionButton).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public final void onClick(View v) {
                                                                try {
                                                                    AboutFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AboutFragment.this.termsUrl)));
                                                                }
                                                                catch(Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                        // The view is returned only after both card button
                                                        // sets are wired.
                                                        return view;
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
        // Reached when any lookup in the chain returned null; id names that view.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is null from here until onCreateView runs again, and hideAdContainer and onChanged both dereference it.
        this.binding = null;
    }

    @Override
    public final void hideAdContainer() {
        // GONE hides the banner content layout and frees its space in the layout.
        this.binding.bannerContentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        // Drops a pending delayed run so the runnable does not fire while the fragment is paused.
        this.handler.removeCallbacks(this.adRunnable);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onChanged(Object value) {
        // The fragment observes both the ad managers' bannerAd and the config data, so the value's
        // type chooses the branch below.
        super.onChanged(value);
        try {
            // A null value hides the first child tagged ADMOB and stops there. Each child's tag is
            // cast to String, so every child checked before the match needs a String tag.
            if(value == null) {
                for(int index = 0; index < this.binding.bannerContentLayout.getChildCount(); ++index) {
                    View child = this.binding.bannerContentLayout.getChildAt(index);
                    String tag = (String)child.getTag();
                    if(tag.equals("ADMOB")) {
                        child.setVisibility(View.GONE);
                        break;
                    }
                }
                return;
            }
            if(value instanceof AdView) {
                // The pending delayed run is cancelled and the runnable is run at once before the
                // new ad is shown.
                this.handler.removeCallbacks(this.adRunnable);
                this.adRunnable.run();
                this.binding.adBannerContainer.setVisibility(View.VISIBLE);
                ViewGroup container = this.binding.adBannerContainer;
                View adView = (AdView)value;
                // A View can have only one parent, so an ad already in the container is left
                // alone, and an ad under another parent is detached before addView.
                if(adView.getParent() != null) {
                    if(adView.getParent().equals(container)) {
                        return;
                    }
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }
                container.addView(adView);
                adView.setVisibility(View.VISIBLE);
                return;
            }
            // Each key is applied only when present, so a partial config leaves the other texts
            // and URLs unchanged. Html.fromHtml turns HTML markup into styled text.
            if(value instanceof JSONObject) {
                if(((JSONObject)value).optString("app_description", null) != null) {
                    String description = ((JSONObject)value).getString("app_description");
                    ((TextView)this.descriptionsBinding.descriptionText).setText(Html.fromHtml(description));
                }
                if(((JSONObject)value).optString("app_terms", null) != null) {
                    String terms = ((JSONObject)value).getString("app_terms");
                    ((TextView)this.termsBinding.contentText).setText(Html.fromHtml(terms));
                }
                if(((JSONObject)value).optString("app_privacy", null) != null) {
                    String privacy = ((JSONObject)value).getString("app_privacy");
                    ((TextView)this.privacyBinding.contentText).setText(Html.fromHtml(privacy));
                }
                // The new URLs take effect at the next tap, since the click listeners read the
                // fields then.
                if(((JSONObject)value).optString("app_terms_url", null) != null) {
                    this.termsUrl = ((JSONObject)value).getString("app_terms_url");
                }
                if(((JSONObject)value).optString("app_privacy_url", null) != null) {
                    this.privacyUrl = ((JSONObject)value).getString("app_privacy_url");
                }
            }
        }
        catch(Exception exception) {
            // Any exception is printed and swallowed, and steps already done stay applied: if
            // reading app_terms throws, the description text is already set.
            exception.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers this fragment with every ad manager's bannerAd and with the config data. onStop
        // removes the same registrations, so the two loops must stay in step.
        for(Object adManager: AppViewModel.adManagers.getValue()) {
            ((AdManager)adManager).bannerAd.observe(this.getViewLifecycleOwner(), this);
        }
        // LiveData delivers its latest value when the observer becomes active, so onChanged may
        // run with the current config soon after this call.
        Application.appConfig.configLiveData.observe(this.getViewLifecycleOwner(), this);
    }

    @Override
    public final void onStop() {
        // Removed before super.onStop runs, mirroring the registrations in onStart.
        for(Object adManager: AppViewModel.adManagers.getValue()) {
            ((AdManager)adManager).bannerAd.removeObserver(this);
        }
        Application.appConfig.configLiveData.removeObserver(this);
        super.onStop();
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void scheduleAdRefresh(int timeout) {
        // Any pending run is cancelled first, so repeated calls leave only one run queued, due
        // 2000 ms after the latest call.
        this.handler.removeCallbacks(this.adRunnable);
        this.handler.postDelayed(this.adRunnable, 2000L);
    }
}
