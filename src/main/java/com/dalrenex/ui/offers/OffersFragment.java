/*
 * Shows a list of purchasable offers whose definitions arrive through a value listener and whose
 * purchase flow goes through the object in billingClient. onCreateView checks and binds the views
 * and creates that client; onResume and onStart wait through whenBillingReady before running their
 * runnables. loadOffers turns each received map into an OfferList, collects its in-app and
 * subscription SKUs into one query, and detaches unless live updates are requested; onPause
 * detaches too. launchPurchase matches an offer against the fetched detail lists and launches the
 * flow, while showState fades between the alert, loading and content panels.
 */
package com.dalrenex.ui.offers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.tasks.PostedStepRunnable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.tasks.UiStepRunnable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;


import base.NavHostChild;

import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dalrenex.AppViewModel;
import com.dalrenex.Application;
import com.dalrenex.NativeUtils;
import com.dalrenex.R;

import databinding.FragmentOffersBinding;
import binding.ViewBinder;

import app.ui.dialogs.ActionClickListener;


import g9.q0_2;

import ads.banner.tr0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import q5.s_2;

import q7.j_2;

import app.sync.CallbackAdapter;
import app.sync.ForwardingListener;


import org.json.JSONArray;
import org.json.JSONObject;

public class OffersFragment extends NavHostChild {

    public static final int defaultIndex = 0;
    public m2.a_2 billingClient;
    /**
     * Last map received by the listener; it is also read again after parsing for the
     * listen_live_offers flag.
     */
    public JSONObject offersJson;
    public OffersAdapter adapter;
    /**
     * Searched by launchPurchase, which picks this list or inAppDetails by the offer's productType
     * and matches on sku.
     */
    public ArrayList<m2.f_2> subsDetails = new ArrayList<>();
    public ArrayList<m2.f_2> inAppDetails = new ArrayList<>();
    public ArrayList<OffersViewModel.Offer> pendingOffers = new ArrayList<>();
    public ArrayList<OffersViewModel.Offer> shownOffers = new ArrayList<>();
    public ArrayList<OffersViewModel.Offer> offers = new ArrayList<>();
    /**
     * When non-null, launchPurchase may treat it as the purchase being replaced, and showState
     * keeps the restore button hidden as the content panel appears.
     */
    public Purchase activePurchase = null;
    /**
     * Compared with offer.level in launchPurchase. At -1, any offer at level 0 or above counts as
     * higher and takes its minLevel mode.
     */
    public int currentProductLevel = -1;
    public b9.j_2 offersListener;
    /**
     * Both the reference and its listener are kept so they can be detached later; both are null
     * when nothing is attached.
     */
    public b9.c_2 offersRef;
    public OffersViewModel viewModel;
    /**
     * Grows on each connection loss in whenBillingReady and serves as the backoff exponent.
     */
    public int retryCount = 0;
    /**
     * Time of the last listener callback. onStart sets it to Long.MAX_VALUE to mark a refresh as
     * pending, which blocks further refreshes until a callback stamps a real time again.
     */
    public long lastUpdateTime = System.currentTimeMillis();
    public FragmentOffersBinding binding;

    /**
     * Every required child view must be present, and the root is cast directly, so the layout's
     * top element must be a CoordinatorLayout or a ClassCastException follows.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        viewModel = new ViewModelProvider(this).get(OffersViewModel.class);
        View view = inflater.inflate(R.layout.fragment_offers, container, false);

        // Every view below must exist in the layout; the first missing one is reported after the block.
        int missingId;
        // Each break leaves the labeled block with missingId naming the absent view, so only a
        // complete set of views reaches the return inside it.
        bind:
        {
            missingId = R.id.actionPanel;
            LinearLayout actionPanel = (LinearLayout) ViewBinder.findChildViewById(view, R.id.actionPanel);
            if (actionPanel == null) {
                break bind;
            }
            missingId = R.id.alertLayout;
            LinearLayout alertLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.alertLayout);
            if (alertLayout == null) {
                break bind;
            }
            missingId = R.id.alertPanel;
            if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.alertPanel) == null) {
                break bind;
            }
            missingId = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.contentLayout);
            if (contentLayout == null) {
                break bind;
            }
            missingId = R.id.fab_restore;
            ExtendedFloatingActionButton fabRestore = (ExtendedFloatingActionButton) ViewBinder.findChildViewById(view, R.id.fab_restore);
            if (fabRestore == null) {
                break bind;
            }
            CoordinatorLayout root = (CoordinatorLayout) view;
            missingId = R.id.ivAction;
            if ((AppCompatImageView) ViewBinder.findChildViewById(view, R.id.ivAction) == null) {
                break bind;
            }
            missingId = R.id.ivAlertIcon;
            if ((AppCompatImageView) ViewBinder.findChildViewById(view, R.id.ivAlertIcon) == null) {
                break bind;
            }
            missingId = R.id.ivAlertText;
            if ((AppCompatTextView) ViewBinder.findChildViewById(view, R.id.ivAlertText) == null) {
                break bind;
            }
            missingId = R.id.offerListRecycler;
            RecyclerView offerList = (RecyclerView) ViewBinder.findChildViewById(view, R.id.offerListRecycler);
            if (offerList == null) {
                break bind;
            }
            missingId = R.id.offer_loader_layout;
            LinearLayout loaderLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.offer_loader_layout);
            if (loaderLayout == null) {
                break bind;
            }
            missingId = R.id.progressBar1;
            if ((ProgressBar) ViewBinder.findChildViewById(view, R.id.progressBar1) == null) {
                break bind;
            }
            missingId = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBinder.findChildViewById(view, R.id.swipeRefresh);
            if (swipeRefresh == null) {
                break bind;
            }
            missingId = R.id.tvAction;
            if ((AppCompatTextView) ViewBinder.findChildViewById(view, R.id.tvAction) == null) {
                break bind;
            }
            missingId = R.id.txt_message_0;
            if ((TextView) ViewBinder.findChildViewById(view, R.id.txt_message_0) == null) {
                break bind;
            }
            // Only the root and seven children go into the binding; alertPanel, the icons, the
            // texts and the progress bar are only checked for presence.
            binding = new FragmentOffersBinding(root, actionPanel, alertLayout, contentLayout,
                    fabRestore, offerList, loaderLayout, swipeRefresh);

            adapter = new OffersAdapter(this);

            binding.offerList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.offerList.setNestedScrollingEnabled(true);
            binding.offerList.setAdapter(adapter);

            binding.actionPanel.setOnClickListener(new ActionClickListener(
                    2, this
            ));

            binding.swipeRefresh.setColorSchemeResources(R.color.teal_700, R.color.primary);
            binding.swipeRefresh.setOnRefreshListener(new ForwardingListener(this));

            binding.fabRestore.setOnClickListener(new RestoreClickListener(
                    3,
                    this
            ));

            // The client is created only when getContext() is non-null; a detached fragment fails
            // here with IllegalArgumentException.
            Context context = getContext();
            OffersPurchasesListener purchasesListener = new OffersPurchasesListener(7, this);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingClient = new m2.a_2(true, context, purchasesListener);

            return binding.root;
        }
        // Reached only through a break; getResourceName turns the id into a readable name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Picks the detail list by productType, where any type other than "inapp" or "subs" searches
     * an empty list, and launches a flow for the first entry whose c equals the sku; without a
     * match, a toast is shown. The null and type checks below throw rather than return.
     */
    public final void launchPurchase(OffersViewModel.Offer offer) {

        boolean purchased = false;
        ArrayList<m2.f_2> detailsList = "inapp".equals(offer.productType) ? inAppDetails :
                "subs".equals(offer.productType) ? subsDetails : new ArrayList<>();

        for (m2.f_2 details : detailsList) {
            if (offer.sku.equals(details.c)) {

                m2.c_2.a_2.a_3 productDetailsParamsBuilder =
                        new m2.c_2.a_2.a_3();
                productDetailsParamsBuilder.a = details;
                // The token starts as details.a().a when that is non-null. For "subs" it is
                // replaced by the first entry of details.h, which throws when that list is empty.
                if (details.a() != null) {
                    productDetailsParamsBuilder.b = details.a().a;
                }

                if ("subs".equals(details.d)) {
                    productDetailsParamsBuilder.b = details.h.get(0).a;
                }

                if (productDetailsParamsBuilder.a == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (productDetailsParamsBuilder.b == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }
                m2.c_2.a_2 productDetailsParams = new m2.c_2.a_2(productDetailsParamsBuilder);

                Object[] elements = {productDetailsParams};
                // The loop runs once, over the single element.
                for (int i = 0; i < 1; i++) {
                    if (elements[i] == null) {
                        throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
                    }
                }
                j_2 productDetailsParamsList = q7.e_2.x(1, elements);

                m2.c_2.b_2.a_2 subscriptionInfo = new m2.c_2.b_2.a_2();

                subscriptionInfo.b = true;

                String account_name = NativeUtils.kt();

                ArrayList<m2.c_2.a_2> updatedParamsList = new ArrayList<>(productDetailsParamsList);

                // A replacement is set up only when activePurchase.b() is true, a() is non-empty
                // and its first entry differs from this sku. Otherwise subscriptionInfo keeps its
                // default with b set to true.
                if (activePurchase != null && activePurchase.b() && !activePurchase.a().isEmpty()) {

                    if (!activePurchase.a().get(0).equals(details.c)) {
                        JSONObject purchaseJson = activePurchase.c;
                        // Reads "token", then "purchaseToken", then falls back to an empty string.
                        // An empty token makes setSubscriptionInfo throw, since no purchase id is
                        // passed.
                        String oldToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));

                        // Example: with currentProductLevel 1, an offer at level 2 uses minLevel
                        // (from "upgrade_proration_mode", default 1), while one at level 1 or 0
                        // uses maxLevel.
                        int mode = offer.level > currentProductLevel ? offer.minLevel : offer.maxLevel;

                        subscriptionInfo = setSubscriptionInfo(oldToken, null, mode);

                    }

                }

                // The list holds only the one element built above. The i != 0 type check therefore
                // never runs, and the package loop compares that entry with itself.
                boolean hasProducts = !updatedParamsList.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                m2.c_2.a_2 detailsParams = updatedParamsList.get(0);
                for (int i = 0; i < updatedParamsList.size(); i++) {
                    m2.c_2.a_2 paramsi = updatedParamsList.get(i);
                    if (paramsi == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (i != 0) {
                        if (!paramsi.a.d.equals(detailsParams.a.d) &&
                                !paramsi.a.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }

                String package_name = detailsParams.a.b.optString("packageName");

                for (m2.c_2.a_2 detailsParams1 : updatedParamsList) {

                    if (!detailsParams.a.d.equals("play_pass_subs") &&
                            !detailsParams1.a.d.equals("play_pass_subs") &&
                            !package_name.equals(
                                    detailsParams1.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException(
                                "All products must have the same package name.");
                    }
                }

                m2.c_2 billingFlowParams = new m2.c_2();

                // The flag is true only when the first product's JSON names a non-empty
                // packageName.
                billingFlowParams.a = hasProducts && !updatedParamsList.get(0).a.b.optString("packageName").isEmpty();
                billingFlowParams.b = account_name;
                billingFlowParams.c = null;
                billingFlowParams.d = subscriptionInfo.a();
                billingFlowParams.f = new ArrayList<>();
                billingFlowParams.g = false;
                billingFlowParams.e = s_2.y(updatedParamsList);

                // Breaking after the first launch means later entries with the same sku are never
                // used. An exception from launch skips the toast as well.
                launch(hostActivity, billingFlowParams);

                purchased = true;
                break;
            }
        }
        if (!purchased) {
            Toast.makeText(Application.instance, "Offer not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only one of old-purchase data and external transaction id may be present. Because the id
     * test is fixed to null, the call succeeds only when purchaseToken or purchaseId is non-empty,
     * and only the token and mode reach the returned builder.
     */
    private m2.c_2.b_2.a_2 setSubscriptionInfo(String purchaseToken, String purchaseId, int prorationMode) {
        boolean hasOldPurchase = !TextUtils.isEmpty(purchaseToken) || !TextUtils.isEmpty(purchaseId);
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        if (!hasOldPurchase && !hasExternalTransactionId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        m2.c_2.b_2 updateParams = new m2.c_2.b_2();
        updateParams.a = purchaseToken;
        updateParams.b = prorationMode;
        m2.c_2.b_2.a_2 builder = new m2.c_2.b_2.a_2();
        builder.a = updateParams.a;
        builder.c = updateParams.b;
        return builder;
    }

    // Starts the billing flow; the result comes back through the purchases listener.
    m2.d_2 launch(Activity activity,
                  m2.c_2 params) {
        return billingClient.launchBillingFlow(activity, params);
    }


    /**
     * Attaches a value listener to the offers reference under AppViewModel.defaultProfile and
     * keeps both in fields so onPause() can detach them.
     */
    public final void loadOffers() {

        // Rebuilt from AppViewModel.defaultProfile on every call, replacing whatever offersRef
        // held before.
        offersRef = b9.d_2.b(w7.e_2.d(), "https://promo-store.example/")
                .c(AppViewModel.defaultProfile);

        final b9.j_2 listener = new b9.j_2() {
            // Runs for each delivered value. The raw value is cast to HashMap, so a value of
            // another type throws into the catch below.
            @Override
            public final void b(tr0 valueSnapshot1) {
                try {
                    Object rawData = valueSnapshot1.e();

                    offersJson = new JSONObject((HashMap) rawData);

                    // Both flags default to false: disable_live_offers drops the JSON entries, and
                    // include_app_offers appends copies of AppViewModel.offers.
                    boolean parseOffersOnly = offersJson.optBoolean("disable_live_offers", false);
                    boolean listenLiveOffers = offersJson.optBoolean("include_app_offers", false);

                    JSONArray offersList = offersJson.optJSONArray("offers");
                    // With a missing or empty "offers" array no OfferList is built, so app offers
                    // are not added either; UiStepRunnable 5 runs on the UI thread and a toast is
                    // shown.
                    if (offersList == null || offersList.length() == 0) {
                        hostActivity.runOnUiThread(new UiStepRunnable(5, OffersFragment.this));
                        Toast.makeText(Application.instance, "No offers available", Toast.LENGTH_LONG).show();
                    } else {
                        offers = new OfferList(parseOffersOnly, offersList, listenLiveOffers);

                        ArrayList<m2.i_2.b_2> inappSkuArray = new ArrayList<>();
                        ArrayList<m2.i_2.b_2> subsSkuArray = new ArrayList<>();

                        for (OffersViewModel.Offer offer : offers) {

                            // Offers with an empty sku or type are skipped, as are types other
                            // than "inapp" and "subs".
                            if (!offer.sku.isEmpty() && !offer.productType.isEmpty()) {
                                if ("inapp".equals(offer.productType)) {
                                    m2.i_2.b_2.a_2 builder = new m2.i_2.b_2.a_2();
                                    builder.a = offer.sku;
                                    builder.b = offer.productType;
                                    inappSkuArray.add(builder.a());
                                }
                                if ("subs".equals(offer.productType)) {
                                    m2.i_2.b_2.a_2 builder = new m2.i_2.b_2.a_2();
                                    builder.a = offer.sku;
                                    builder.b = offer.productType;
                                    subsSkuArray.add(builder.a());
                                }
                            }

                        }

                        m2.i_2.a_2 subsQuery = new m2.i_2.a_2();
                        // Subscriptions come first in the combined list, followed by in-app
                        // products.
                        subsSkuArray.addAll(inappSkuArray);
                        subsQuery.a(q7.e_2.y(subsSkuArray));
                        m2.i_2 params = new m2.i_2(subsQuery);

                        // Subscription purchase history is requested first. CallbackAdapter
                        // receives the details query of both product types to run with it.
                        m2.j_2.a_2 historyParams = new m2.j_2.a_2();
                        historyParams.a = "subs";
                        billingClient.F(historyParams.a(),
                                new CallbackAdapter(
                                        OffersFragment.this, params));

                    }
                    // This check sits outside the else, so it runs for an empty list too. Unless
                    // listen_live_offers is true, the listener detaches itself after this value
                    // and clears both fields, leaving nothing for onPause to remove.
                    if (!offersJson.optBoolean("listen_live_offers", false)) {
                        offersRef.b(this);
                        offersRef = null;
                        offersListener = null;
                    }
                } catch (Exception e) {
                    hostActivity.runOnUiThread(new UiStepRunnable(5, OffersFragment.this));
                    Toast.makeText(Application.instance, "Something went wrong,Try again later", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                // The time is stamped on success and on caught failure alike, which releases the
                // Long.MAX_VALUE marker set in onStart.
                lastUpdateTime = System.currentTimeMillis();

            }

            // The error path logs, runs PostedStepRunnable 7 on the UI thread, shows a toast and
            // stamps the time like the value path; the listener stays attached.
            @Override
            public final void a(b9.a_2 error) {
                Log.d("OFFERS", error.toString());

                hostActivity.runOnUiThread(new PostedStepRunnable(7, OffersFragment.this));
                Toast.makeText(Application.instance, "Something went wrong,Try again later", Toast.LENGTH_LONG).show();
                lastUpdateTime = System.currentTimeMillis();
            }

        };
        // The listener is stored only after registration, so onPause can find it from then on.
        offersRef.a(new q0_2(offersRef.a, listener, new k9.k_2(offersRef.b, offersRef.c)));
        offersListener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Maps 1, 2 and 3 to the alert, loader and content panels and fades from the panel now shown
     * to the chosen one; 0 throws NullPointerException. Asking for the panel already shown changes
     * nothing.
     */
    public final void showState(int toShow) {
        // A fade still running keeps the view it hides VISIBLE; it ends before the state is read.
        TransitionManager.endTransitions(binding.root);
        View fromView = activeStateView();
        View toView = null;
        if (toShow == 0) {
            throw new NullPointerException();
        }
        switch (toShow) {
            case ALERT_STATE:
                toView = binding.alertLayout;
                break;
            case LOADING_STATE:
                toView = binding.loaderLayout;
                break;
            case CONTENT_STATE:
                toView = binding.contentLayout;
                break;
        }
        if (!fromView.equals(toView)) {
            Transition transition = new Fade();
            transition.addTarget(fromView);
            transition.addTarget(toView);
            // The restore button belongs to the content panel, so it joins the fade whenever that
            // panel appears or disappears.
            if (toView == binding.contentLayout || fromView == binding.contentLayout) {
                transition.addTarget(binding.fabRestore);
            }
            TransitionManager.beginDelayedTransition(binding.root, transition);
            if (fromView.getVisibility() == View.VISIBLE) {
                transition.setDuration(500L);
                fromView.setVisibility(View.GONE);
                if (fromView == binding.contentLayout) {
                    binding.fabRestore.setVisibility(View.GONE);
                }
            }
            // The last setDuration wins. Example: hiding a visible panel and showing a hidden one
            // ends at 800 ms, while only hiding leaves 500 ms.
            if (toView.getVisibility() != View.VISIBLE) {
                transition.setDuration(800L);
                toView.setVisibility(View.VISIBLE);
                // The restore button returns only when no active purchase is held.
                if (toView == binding.contentLayout && activePurchase == null) {
                    binding.fabRestore.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume waits for a successful connection before LoadOffersRunnable 7 runs.
        whenBillingReady(new LoadOffersRunnable(7, this));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with loadOffers storing both fields. A listener that has already detached itself
        // leaves them null, so nothing is removed twice.
        if (offersRef != null) {
            if (offersListener != null) {
                offersRef.b(offersListener);
                offersListener = null;
            }
            offersRef = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Refreshes only on tab 3, more than 5 seconds after the last callback, and when no
        // refresh is pending. Example: after a callback at 0 ms, a start at 6000 ms refreshes and
        // one at 4000 ms does not.
        if (AppViewModel.activeTab == 3) {
            long currentTimeMillis = System.currentTimeMillis();
            long last = lastUpdateTime;
            if (currentTimeMillis - last > 5000L && last != Long.MAX_VALUE) {
                // Long.MAX_VALUE marks the refresh as pending until a listener callback restamps
                // the time.
                lastUpdateTime = Long.MAX_VALUE;
                whenBillingReady(new PostedStepRunnable(6, this));
            }
        }
    }

    /**
     * Hands an anonymous handler to billingClient.G: a() runs the action when the result code is
     * 0, and b() schedules another attempt unless a() has already succeeded. Exceptions from the
     * action are printed and swallowed.
     */
    public final void whenBillingReady(final Runnable action) {
        m2.b_2 billingOperation = new m2.b_2() {
            // Kept per call, so once a() has seen code 0, later b() calls on this handler do
            // nothing.
            public boolean handled = false;

            @Override
            public final void a(m2.d_2 result) {
                if (result.a == 0) {
                    handled = true;
                    try {
                        if (action != null) {
                            action.run();
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
            }

            @Override
            public final void b() {
                if (handled) {
                    return;
                }

                // If the loader is showing, PostedStepRunnable 7 runs on the UI thread before the
                // retry is queued.
                LinearLayout v = activeStateView();
                if (v == binding.loaderLayout) {
                    hostActivity.runOnUiThread(new PostedStepRunnable(7, OffersFragment.this));
                }
                // Exponential backoff before reconnecting, capped at 2^5 seconds.
                int min = Math.min(5, retryCount++);

                // Example: retryCount 0, 1 and 2 give waits of 1, 2 and 4 seconds, and any count
                // of 5 or more waits 32 seconds.
                long sec = (long) Math.pow(2, min);
                long millis = TimeUnit.SECONDS.toMillis(sec);

                // Handler() binds to the calling thread's looper, and the retry carries the same
                // action forward.
                new Handler().postDelayed(new BillingRetryRunnable(OffersFragment.this, 6, action), millis);
            }
        };
        billingClient.G(billingOperation);
    }

    /**
     * The only values showState maps to a panel.
     */
    private final static int ALERT_STATE = 1;
    private final static int LOADING_STATE = 2;
    private final static int CONTENT_STATE = 3;

    /**
     * Checks alert, then loader, then content, and returns the first visible one. When none is
     * visible, it forces the loader visible and hides the others, so callers always get a non-null
     * panel.
     */
    public final LinearLayout activeStateView() {
        if (binding.alertLayout.getVisibility() == View.VISIBLE) {
            return binding.alertLayout;
        }
        if (binding.loaderLayout.getVisibility() == View.VISIBLE) {
            return binding.loaderLayout;
        }
        if (binding.contentLayout.getVisibility() == View.VISIBLE) {
            return binding.contentLayout;
        }
        binding.alertLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.loaderLayout.setVisibility(View.VISIBLE);
        return binding.loaderLayout;
    }

}
