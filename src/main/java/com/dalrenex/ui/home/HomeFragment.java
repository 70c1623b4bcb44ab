/*
 * Runs the home screen: config status text, an add-time countdown timer, rotating native ads and
 * the server bottom sheet owned by MainActivity. onCreateView subscribes to the "shared_config"
 * node, which can set rd1/rd2 overrides and either switch to a config node at AppState.configPath
 * or fall back to Firebase Remote Config through fetchRemoteConfig; configs are applied by
 * applyConfig. onChanged is one observer shared by many LiveData sources and branches on the
 * runtime type of the value. onStart registers those observers and onStop removes the same set;
 * onDestroyView nulls binding and detaches the shared-config listener, so later binding use
 * depends on the catch blocks. State is shared through static fields of RemoteSettings, AppState,
 * AppViewModel and MainActivity.mainActivityInstance.
 */
package com.dalrenex.ui.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import callbacks.SuccessCallback;
import callbacks.StateObserver;

import observers.ChangeObserver;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalrenex.AppState;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.R;

import g8.g;
import g8.i_2;
import g8.j_2;

import home.HomeClickListener;
import home.HomeViewModel;
import home.SheetCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import l8.n0_2;

import tasks.FailureCallback;
import tasks.FragmentTask;

import org.json.JSONObject;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ui.SharedClickListener;

import app.ads.AdManager;
import com.dalrenex.AppViewModel;
import app.ui.dialogs.MultiActionClickListener;
import base.BaseFragment;
import config.RemoteSettings;
import databinding.FragmentHomeBinding;
import listeners.ConfigFetchListener;

import androidx.lifecycle.Observer;

public class HomeFragment extends BaseFragment {

    /**
     * Obtained with ViewModelProvider(this), so it is scoped to the fragment rather than its view;
     * it carries fetchingConfig, lastConfigFetch, configRefreshInterval, adSlot and the events
     * LiveData.
     */
    public HomeViewModel viewModel;

    /**
     * Assigned in onCreateView and set to null in onDestroyView.
     */
    public FragmentHomeBinding binding;

    public BottomSheetBehavior<LinearLayout> bottomSheet;

    /**
     * Set by the shared-config listener when its data has an "rd1" key; while true, applyConfig
     * leaves RemoteSettings.rd1 alone, so the shared value wins. Static, so it outlives the
     * fragment instance.
     */
    public static boolean hasRd1Override;

    public static boolean hasRd2Override;

    /**
     * Starts at -1, so the first applyConfig passes the version check for any "c_version" of -1 or
     * more; later it holds the "version" value of the last applied config.
     */
    public int configVersion = -1;

    public Handler handler = new Handler();

    /**
     * Posted by scheduleRefresh and run directly by onChanged; both remove pending copies first,
     * so at most one is queued on handler.
     */
    public FragmentTask refreshRunnable = new FragmentTask(this, 3);

    public HomeClickListener actionClickListener = new HomeClickListener(this, 0);

    /**
     * Starts at construction time, so the first ad rotation in onTick happens at least 15 seconds
     * after the fragment is created.
     */
    public long lastRefreshTime = System.currentTimeMillis();

    /** The shared-config reference and listener of the current view, removed with the view. */
    public i_2 sharedConfig;
    public j_2 sharedConfigListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model survives view recreation, so fetchingConfig and lastConfigFetch carry
        // over between views of this fragment.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.bind(inflater.inflate(R.layout.fragment_home, container, false));

        // The sheet belongs to MainActivity's layout, so this requires mainActivityInstance and
        // its binding to be set before the view is created.
        bottomSheet = BottomSheetBehavior.from(MainActivity.mainActivityInstance.binding.sheet.root);

        // The fetching text is shown only while no server config is cached; otherwise the status
        // stays as in the layout until applyConfig sets the config name.
        if (MainActivity.mainActivityInstance.serverConfig.getValue() == null || MainActivity.mainActivityInstance.serverConfig.getValue().isEmpty())
            binding.configStatus.setText(getResources().getString(R.string.STATUS_FETCHING_CONFIGS));

        // fetch remote config
        fetchRemoteConfig();

        // Not hideable, so the sheet cannot be swiped fully out of view.
        bottomSheet.setHideable(false);

        // replace all existing callbacks with ours
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // setBottomSheetCallback drops every callback registered before, including library ones,
        // leaving SheetCallback as the only one.
        bottomSheet.setBottomSheetCallback(new SheetCallback(this));

        MainActivity.mainActivityInstance.binding.sheet.title.setOnClickListener(new MultiActionClickListener(2, this));

        MainActivity.mainActivityInstance.binding.sheet.root.setOnClickListener(new app.ui.dialogs.SheetClickListener(2, this));
        ((ConstraintLayout) MainActivity.mainActivityInstance.binding.sheet.selectedServer.root).setOnClickListener(new HomeClickListener(this, 1));

        binding.addTimeButton.setOnClickListener(SharedClickListener.INSTANCE);

        // Two getId calls each register one listener: success goes to SuccessCallback with code 8,
        // failure to FailureCallback with code 9.
        FirebaseInstallations.getInstance().getId().addOnSuccessListener(new SuccessCallback(this, 8));
        FirebaseInstallations.getInstance().getId().addOnFailureListener(new FailureCallback(this, 9));

        // fetch shared configs
        final i_2 mRemoteConfig = g8.e_2.a().b("shared_config");
        // On error the listener falls back to Remote Config; on data it parses the shared
        // settings.
        j_2 onConfigFetched = new j_2() {
            @Override public void a(g8.a_2 databaseError) {
                // fetch remote config
                fetchRemoteConfig();
            }

            @Override public void b(d1.a_2 dataSnapshot) {
                try {
                    // A value that is not a HashMap makes the cast below throw ClassCastException,
                    // which the catch at the end logs, leaving settings unchanged.
                    Object config = dataSnapshot.d();
                    // parse
                    JSONObject object = new JSONObject((HashMap<String, Object>) config);

                    // The assignment in the condition records whether the key exists. Example:
                    // {"rd1": 45} sets hasRd1Override to true and rd1 to 45; without the key the
                    // flag becomes false and rd1 keeps its value. 30 is used only when the value
                    // cannot be read as an int.
                    if ((hasRd1Override = object.has("rd1"))) RemoteSettings.rd1 = object.optInt("rd1", 30);
                    if ((hasRd2Override = object.has("rd2"))) RemoteSettings.rd2 = object.optInt("rd2", 30);

                    // With use_b true the app reads its config from the node named by
                    // AppState.configPath; Locale.ENGLISH keeps lower-casing independent of the
                    // device locale (for example Turkish dotted and dotless i).
                    if (object.optBoolean("use_b", false)) {

                        MutableLiveData<LinkedList<AdManager>> pagesLiveData = AppViewModel.adManagers;

                        // This local shadows the outer mRemoteConfig, so removal inside the inner
                        // listener targets the configPath node, not "shared_config".
                        i_2 mRemoteConfig = g8.e_2.a().b(AppState.configPath.toLowerCase(Locale.ENGLISH));

                        // Errors on the alternate node are ignored, with no Remote Config
                        // fallback.
                        j_2 onConfigFetched = new j_2() {
                            @Override
                            public void a(g8.a_2 databaseError) {

                            }

                            @Override
                            public void b(d1.a_2 dataSnapshot) {
                                // parse
                                Object config = dataSnapshot.d();

                                // When the value is a map the listener applies it and removes
                                // itself at the end, so only the first map snapshot is used;
                                // non-map snapshots leave it registered to wait for the next one.
                                if (config != null && config instanceof HashMap<?,?>) {
                                    JSONObject object = new JSONObject((HashMap<String, Object>) config);
                                    // update
                                    if (applyConfig(object.toString(), 3)) {
                                        // alternateConfig true makes fetchRemoteConfig do nothing,
                                        // so Remote Config cannot replace the alternate config;
                                        // the counter increment then notifies configUpdates
                                        // observers.
                                        AppState.alternateConfig = true;
                                        MutableLiveData<Integer> liveData = AppState.configUpdates;
                                        liveData.setValue(liveData.getValue() + 1);
                                    }
                                    // stop observing immediately
                                    mRemoteConfig.c(this);
                                }
                            }
                        };

                        // Registered the same way as the outer listener at the end of
                        // onCreateView, except that the listener is wrapped in g together with the
                        // node reference.
                        mRemoteConfig.a(new n0_2(mRemoteConfig.a, new g(mRemoteConfig, onConfigFetched), mRemoteConfig.b()));
                    } else {
                        // Clearing alternateConfig lets fetchRemoteConfig run again.
                        AppState.alternateConfig = false;

                        long currentTimeMillis = System.currentTimeMillis();
                        // Refetch only if the last fetch is over 30 s old; example: a fetch 40 000
                        // ms ago passes (40 000 > 30 000). fetchingConfig is cleared first so the
                        // guard in fetchRemoteConfig does not skip the call while an earlier fetch
                        // is still marked in progress.
                        if (currentTimeMillis - viewModel.lastConfigFetch > 30000) {
                            viewModel.fetchingConfig = false;
                            fetchRemoteConfig();
                        }
                    }

                } catch (Exception e) {
                    // Parsing stops at the first exception, so settings assigned before it stay
                    // applied.
                    e.printStackTrace();
                }
            }
        };

        // The reference and listener are kept in fields so onDestroyView can detach this listener;
        // the inner alternate-node listener removes itself instead.
        mRemoteConfig.a(new n0_2(mRemoteConfig.a, onConfigFetched, mRemoteConfig.b()));
        sharedConfig = mRemoteConfig;
        sharedConfigListener = onConfigFetched;

        // Every change of the cached server config triggers a full activity refresh.
        MainActivity.mainActivityInstance.serverConfig.observe(getViewLifecycleOwner(), new Observer() {
            @Override public void onChanged(Object urlO) {
                String url = (String) urlO;

                MainActivity.mainActivityInstance.refresh();
            }
        });

        MainActivity.mainActivityInstance.messageLiveData.observe(getViewLifecycleOwner(), new ChangeObserver(this, 8));

        MainActivity.mainActivityInstance.viewModel.connectionStateLiveData.observe(getViewLifecycleOwner(), new StateObserver(this, 11));

        // Refreshes once on creation as well, whether or not serverConfig changes.
        MainActivity.mainActivityInstance.refresh();

        return binding.root;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each tick can start a config fetch, redraws the timer, adjusts the add-time button and may
     * rotate the native ad; every exception is logged and swallowed.
     */
    @Override public void onTick() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // fetchRemoteConfig still skips when a fetch is in flight or the alternate config is
            // active, so this only offers a fetch once the interval has passed.
            if ((currentTimeMillis - viewModel.lastConfigFetch) > viewModel.configRefreshInterval) {
                fetchRemoteConfig();
            }

            if (RemoteSettings.timerEnabled) {
                long diff = 0;
                // nn() is subtracted from elapsedRealtime, so diff is the remaining milliseconds;
                // if nn() throws, diff stays 0 and the timer shows 00:00:00.
                try { diff = MainActivity.UiNatives.nn() - SystemClock.elapsedRealtime(); } catch (Exception e) { e.printStackTrace(); }
                // save remaining time
                Application.instance.remainingSeconds = diff / 1000;
                // remainingSeconds was saved before this clamp and can be negative; only the
                // display is clamped to zero.
                if (diff < 0)
                    diff = 0;
                // millis holds the seconds part. Example: diff 3 725 000 ms gives hours 1, minutes
                // 2 (62 % 60), seconds 5 (3725 % 60), shown as "01:02:05"; hours is not wrapped,
                // so 100 hours or more prints three digits. String.format uses the default locale,
                // so digits may not be ASCII.
                long millis = diff / 1000 % 60;
                // minutes
                long minutes = diff / 60000 % 60;
                // hours
                long hours = diff / 3600000;
                // save remaining hours
                AppState.remainingHours = hours;
                // make display format string
                String time = String.format("%02d:%02d:%02d", hours, minutes, millis);

                if (binding.timerLayout.getVisibility() != View.VISIBLE) {
                    binding.timerLayout.setVisibility(View.VISIBLE);
                }

                binding.timerText.setText(time);

                // The button is adjusted only while connected; otherwise it keeps the state set by
                // the ConnectionState branch of onChanged.
                if (MainActivity.mainActivityInstance.viewModel.connectionStateLiveData.getValue() == MainActivity.ConnectionState.CONNECTED) {
                    // && binds tighter than ||, so the button hides when a cap is set (maxHours
                    // not -1) and reached, or when adding time is disabled. Example: maxHours 2
                    // and hours 2 hide it; maxHours -1 never hides it on hours alone.
                    if (AppState.maxHours != -1 && hours >= AppState.maxHours || AppState.addTimeDisabled) {
                        // The visibility checks mean the layout params are rewritten only on a
                        // real change, not every tick.
                        if (binding.addTimeButton.getVisibility() != View.GONE) {
                            binding.addTimeButton.setVisibility(View.GONE);
                            ConstraintLayout.LayoutParams pr = (ConstraintLayout.LayoutParams) binding.timerText.getLayoutParams();
                            // With the button hidden, the timer text is anchored to
                            // spacer_1/spacer_2. With it shown, it is anchored to
                            // add_time_btn_linear. -1 unsets the anchor that is not used. The same
                            // pairs appear in onChanged(); keep them matched.
                            pr.endToStart = -1;
                            pr.startToEnd = R.id.spacer_1;
                            pr.endToEnd = R.id.spacer_2;
                            binding.timerText.setLayoutParams(pr);
                        }
                    } else {
                        if (binding.addTimeButton.getVisibility() != View.VISIBLE) {
                            binding.addTimeButton.setVisibility(View.VISIBLE);
                            ConstraintLayout.LayoutParams pr = (ConstraintLayout.LayoutParams) binding.timerText.getLayoutParams();
                            pr.endToStart = R.id.add_time_btn_linear;
                            pr.startToEnd = -1;
                            pr.endToEnd = -1;
                            binding.timerText.setLayoutParams(pr);
                        }
                    }
                }

                // Ad rotation is checked at most once per 15 seconds.
                if (lastRefreshTime + 15000 < currentTimeMillis) {
                    // update time
                    lastRefreshTime = currentTimeMillis;
                    // find current nativeAd
                    NativeAd nativeAd = (binding.mediumAdView.getVisibility() == View.VISIBLE ? binding.mediumAdView : binding.smallAdView).getNativeAd();
                    // current selected page
                    AdManager op = null;
                    // find current selected page
                    if (nativeAd != null) {
                        // op becomes the AdManager whose current ad is the one on screen; it stays
                        // null if nothing is shown or no manager matches.
                        for (AdManager page : AppViewModel.adManagers.getValue()) {
                            NativeAd ad = page.nativeAd.getValue();
                            if (ad != null && ad.equals(nativeAd)) {
                                op = page;
                                break;
                            }
                        }
                    }

                    // select a nativeAd from bag
                    for (AdManager page : AppViewModel.adManagers.getValue()) {
                        // get ad
                        NativeAd ad = page.nativeAd.getValue();
                        // check requirements to show ad
                        if (ad != null) {
                            // don't update current nativeAd
                            if (page.equals(op))
                                continue;
                            // check dependencies
                            long lastImpressionTime = op != null ? op.lastImpression : Long.MAX_VALUE;
                            long nativeAdInterval = op != null ? op.refreshInterval : Long.MAX_VALUE;

                            // When op is null both values are Long.MAX_VALUE, so now minus
                            // MAX_VALUE is negative and the test fails: without a matched current
                            // ad nothing rotates. Example with op: shown 70 000 ms ago with
                            // refreshInterval 60 000 gives 70 000 >= 60 000, so rotation proceeds.
                            if ((currentTimeMillis - lastImpressionTime) >= nativeAdInterval) {
                                // Only ads with no recorded impression are picked; the first such
                                // ad is passed to onChanged and the return limits each tick to one
                                // swap.
                                if (page.lastImpression > 0L) continue;
                                // refresh nativeAd
                                onChanged(ad);
                                return;
                            }
                        }
                    }
                }
            } else {
                // With the timer disabled the layout is hidden on every tick.
                if (binding.timerLayout.getVisibility() != View.GONE) {
                    binding.timerLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onPause() {
        // Cancels a pending refresh; onResume does not repost it.
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    /**
     * One observer method for ad, ad-list, connection-state and Integer LiveData values,
     * dispatched by runtime type; null hides the AdMob overlay child.
     */
    @Override public void onChanged(Object data) {
        super.onChanged(data);

        try {
            if (data != null) {
                if (data instanceof NativeAd) {
                    // current nativeAd
                    NativeAd nativeAd = (binding.mediumAdView.getVisibility() == View.VISIBLE ? binding.mediumAdView : binding.smallAdView).getNativeAd();

                    // When a different ad is on screen, its manager decides whether to keep it: it
                    // stays if never impressed (lastImpression 0) or its interval has not elapsed,
                    // e.g. shown 30 000 ms ago with interval 60 000. If no manager matches, or
                    // data is the ad already shown, the new ad is set.
                    if (nativeAd != null && nativeAd != data) {
                        // select current page from bag
                        for (AdManager page : AppViewModel.adManagers.getValue()) {
                            if (nativeAd.equals(page.nativeAd.getValue())) {
                                long currentTime = System.currentTimeMillis();
                                long lastImpressionTime = page.lastImpression;
                                long nativeAdInterval = page.refreshInterval;
                                // check ad interval and active page
                                if (lastImpressionTime == 0 || (currentTime - lastImpressionTime) < nativeAdInterval) {
                                    return;
                                }
                                break;
                            }
                        }
                    }

                    // Cancels a queued refresh and runs it now, so it runs once for this swap
                    // rather than twice.
                    handler.removeCallbacks(refreshRunnable);
                    refreshRunnable.run();

                    // style
                    NativeTemplateStyle styles = new NativeTemplateStyle();
                    // set background color
                    styles.mainBackgroundColor = new ColorDrawable(ContextCompat.getColor(MainActivity.mainActivityInstance, R.color.white));
                    // update slot
                    updateAdSlot();
                    // updateAdSlot has just measured the layout; slot 3 uses the medium view, any
                    // other slot the small one, and the other view is hidden.
                    TemplateView nativeAdView = (viewModel.adSlot == 3 ? binding.mediumAdView : binding.smallAdView);
                    // hide old slot
                    (viewModel.adSlot == 3 ? binding.smallAdView : binding.mediumAdView).setVisibility(View.GONE);
                    // show current slot
                    nativeAdView.setVisibility(View.VISIBLE);
                    // set styles
                    nativeAdView.setStyles(styles);
                    // add nativeAd
                    nativeAdView.setNativeAd((NativeAd) data);
                } else if (data instanceof MainActivity.ConnectionState) {
                    MainActivity.ConnectionState status = (MainActivity.ConnectionState) data;
                    ConstraintLayout.LayoutParams pr = (ConstraintLayout.LayoutParams) binding.timerText.getLayoutParams();
                    // Same rule as onTick: the button shows only when connected, below the hours
                    // cap (-1 means no cap) and not disabled; the anchor pairs must match those in
                    // onTick.
                    if (status == MainActivity.ConnectionState.CONNECTED && (AppState.maxHours == -1 || AppState.remainingHours < AppState.maxHours) && !AppState.addTimeDisabled) {
                        pr.endToStart = R.id.add_time_btn_linear;
                        pr.startToEnd = -1;
                        pr.endToEnd = -1;
                        binding.addTimeButton.setVisibility(View.VISIBLE);
                    } else {
                        pr.endToStart = -1;
                        pr.startToEnd = R.id.spacer_1;
                        pr.endToEnd = R.id.spacer_2;
                        binding.addTimeButton.setVisibility(View.GONE);
                    }
                    binding.timerText.setLayoutParams(pr);
                } else if (data instanceof Integer) {
                    // Integer values are status codes handled by handleStatus.
                    handleStatus((Integer) data);
                } else if (data instanceof LinkedList<?> && !((LinkedList<?>) data).isEmpty() && ((LinkedList<?>) data).get(0) instanceof AdManager) {
                    // A changed ad-manager list needs observing of managers added since onStart;
                    // the list branch runs only when the list is non-empty and its first element
                    // is an AdManager.
                    for (AdManager page : (LinkedList<AdManager>) data) {
                        MutableLiveData<NativeAd> adLiveData = page.nativeAd;

                        // hasObservers counts any observer, so a manager whose ad LiveData is
                        // already observed elsewhere is skipped too.
                        if (adLiveData.hasObservers()) continue;
                        page.nativeAd.observe(getViewLifecycleOwner(), this);
                    }
                }
            } else {
                // hide native ad views
                int childCount = binding.overlay.getChildCount();

                // Hides the first overlay child tagged "ADMOB" and returns, so later children are
                // not examined.
                for (int i = 0; i < childCount; i++) {
                    View v = binding.overlay.getChildAt(i);
                    String adTag = (String) v.getTag();

                    if (adTag.equals("ADMOB")) {
                        v.setVisibility(View.GONE);
                        // stop
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // observe native-ads
        for (AdManager page : AppViewModel.adManagers.getValue()) {
            // observe with the same observer and owner again is a no-op, but with a different
            // owner LiveData throws IllegalArgumentException, which this method does not catch.
            MutableLiveData<NativeAd> adLiveData = page.nativeAd;
            // Every observer registered here is removed in onStop(); keep the two lists in step.
            adLiveData.observe(getViewLifecycleOwner(), this);
        }

        // observe ad units list
        AppViewModel.adManagers.observe(getViewLifecycleOwner(), this);

        // Each LiveData delivers its current value when the owner becomes active, so onChanged
        // runs right away for values already set.
        AppViewModel.connectionStateCode.observe(getViewLifecycleOwner(), this);

        // observe connection state
        MainActivity.mainActivityInstance.viewModel.connectionStateLiveData.observe(getViewLifecycleOwner(), this);

        viewModel.events.observe(getViewLifecycleOwner(), this);

        // handle action clicks
        binding.actionButtons.setOnClickListener(actionClickListener);
    }

    @Override
    public void onStop() {

        // Removes the per-manager observers from onStart; managers added to the list later and
        // observed by the list branch of onChanged are removed here too if still in the list.
        for (AdManager p : AppViewModel.adManagers.getValue())
            p.nativeAd.removeObserver(this);

        AppViewModel.adManagers.removeObserver(this);

        // getActivity can be null or another type after detachment, so the check guards the cast;
        // onStart registered through mainActivityInstance instead.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).viewModel.connectionStateLiveData.removeObserver(this);
        }

        viewModel.events.removeObserver(this);

        binding.actionButtons.setOnClickListener(null);

        AppViewModel.connectionStateCode.removeObserver(this);

        super.onStop();
    }

    @Override public void onDestroyView() {
        try {
            // The sheet belongs to the activity, so it is hidden here and shown again in onResume.
            MainActivity.mainActivityInstance.binding.sheet.root.setVisibility(View.GONE);
            MainActivity.mainActivityInstance.binding.sheet.header.setVisibility(View.GONE);

            // After this, binding accesses in onTick, onChanged, applyConfig and refreshNativeAd throw
            // NullPointerException, which their catch blocks swallow.
            binding = null;
            // Runs after binding is cleared; an exception in any earlier statement skips this
            // removal, but super.onDestroyView is still called.
            sharedConfig.c(sharedConfigListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();

        // Undoes the hiding done in onDestroyView.
        MainActivity.mainActivityInstance.binding.sheet.root.setVisibility(View.VISIBLE);
        MainActivity.mainActivityInstance.binding.sheet.header.setVisibility(View.VISIBLE);

        MainActivity.mainActivityInstance.refreshServers();

        // refresh native-ad
        if (RemoteSettings.timerEnabled) {
            // binding is used without a try block here, so this needs the view to exist.
            binding.timerLayout.setVisibility(View.VISIBLE);

            refreshNativeAd();
        } else {
            binding.timerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideOverlay() {
        binding.overlay.setVisibility(View.GONE);
    }

    @Override
    public void scheduleRefresh(int seconds) {
        // remove pending callbacks
        handler.removeCallbacks(refreshRunnable);
        // Replaces any pending refresh; seconds * 1000 is int arithmetic before conversion to
        // long.
        handler.postDelayed(refreshRunnable, seconds * 1000);
    }

    public void handleStatus(Integer status) {
        // Codes 1 and 2 hide the overlay, 5 collapses the sheet when not connected, 4 hides the
        // action buttons and schedules a refresh in 1 s, 3 and 6 hide the overlay and reveal the
        // buttons; other codes are ignored.
        switch (status) {
            case 1:
            case 2:
                hideOverlay();
                break;
            case 5:
                if (MainActivity.mainActivityInstance.viewModel.connectionStateLiveData.getValue() == MainActivity.ConnectionState.NOT_CONNECTED) {
                    // update bottom-sheet visibility
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case 4:
                // The title is chosen from whether the progress view is shown at this moment.
                MainActivity.mainActivityInstance.binding.sheet.title.setText(MainActivity.mainActivityInstance.binding.sheet.progress.isShown() ? getResources().getString(R.string.PULLING_SERVERS) : getResources().getString(R.string.SERVER_LIST));
                // fade out action-buttons
                binding.actionButtons
                        .animate()
                        .alpha(0);
                // hide action-buttons
                binding.actionButtons.setVisibility(View.GONE);
                // With the codes above, the refresh runs one second after code 4 unless a later
                // scheduleRefresh or onPause cancels it.
                scheduleRefresh(1);
                break;
            case 3:
            case 6:
                hideOverlay();
                // reveal action-buttons
                binding.actionButtons
                        .animate()
                        .alpha(1);
                // show action-buttons
                binding.actionButtons.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void fetchRemoteConfig() {
        // Fetches only when none is marked in flight and no alternate config is active; the flag
        // is set before the request.
        if (!viewModel.fetchingConfig && !AppState.alternateConfig) {
            // The activity-scoped listener is removed by the Tasks API when the activity stops, so
            // a fetch finishing after that delivers no callback here.
            viewModel.fetchingConfig = true;

            // fetch remote config
            FirebaseRemoteConfig.getInstance()
                    .fetchAndActivate()
                    .addOnCompleteListener(MainActivity.mainActivityInstance, new ConfigFetchListener(this));
        }
    }

    /**
     * Returns true only when the config is applied; maxConfigVersion is the fallback for both
     * version keys.
     */
    public boolean applyConfig(String config, int maxConfigVersion) {
        try {
            JSONObject jsonConfigs = new JSONObject(config);
            // The check reads "c_version" but configVersion later stores "version". Example:
            // configVersion 3, no "c_version" and maxConfigVersion 3 gives 3 < 3 false, so it is
            // applied.
            int version = jsonConfigs.optInt("c_version", maxConfigVersion);
            // no new configs on server
            if (version < configVersion) {
                // Status text and timer visibility are not touched for a rejected config.
                return false;
            }
            // set map name
            binding.configStatus.setText(jsonConfigs.optString("name", getResources().getString(R.string.STATUS_DEFAULT_CONFIGS)));
            // whether the add-time timer is shown
            boolean showAddTime = jsonConfigs.optBoolean("showAddTime", true);
            // update displayed data
            binding.timerLayout.setVisibility(showAddTime ? View.VISIBLE : View.GONE);
            // Shared-config overrides block these keys; without the override a non-int value falls
            // back to 30.
            if (jsonConfigs.has("rd1") && !hasRd1Override) RemoteSettings.rd1 = jsonConfigs.optInt("rd1", 30);
            if (jsonConfigs.has("rd2") && !hasRd2Override) RemoteSettings.rd2 = jsonConfigs.optInt("rd2", 30);
            // avoid redundant data notifications
            if (MainActivity.mainActivityInstance.serverConfig.getValue() == null || !config.equals(MainActivity.mainActivityInstance.serverConfig.getValue())) {
                // store the server map
                MainActivity.mainActivityInstance.config_val = jsonConfigs;
                // update saved server-map
                if (!config.equals(MainActivity.mainActivityInstance.serverConfig.getValue()))
                    MainActivity.mainActivityInstance.serverConfig.setValue(config);
                // Reached only when the text differs from the cached serverConfig; the setValue
                // above also fires the observer in onCreateView, which refreshes the activity.
                // LiveData.setValue must be called on the main thread.
                MainActivity.mainActivityInstance.refreshServers();
            }
            // update config-version
            configVersion = jsonConfigs.optInt("version", maxConfigVersion);
            // Any exception, including a null binding after onDestroyView, returns false, possibly
            // after status text or rd values were already set.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void updateAdSlot() {
        try {
            // bottom sheet position
            int[] adHealth = {0, 0};
            // ad anchor position
            int[] anchorLocation = {0, 0};
            // Measures the vertical distance from the ad anchor to the sheet header in window
            // coordinates and converts pixels to dp using densityDpi / 160. Example: header at
            // 1500 px, anchor at 400 px, densityDpi 440 gives 1100 / 2.75 = 400 dp, more than 360,
            // so slot 3 (medium); 360 dp or less gives slot 2.
            MainActivity.mainActivityInstance.binding.sheet.header.getLocationInWindow(adHealth);
            binding.adAnchor.getLocationInWindow(anchorLocation);
            // calculate offset (dp)
            int screenBottomOffset = Math.round((adHealth[1] - anchorLocation[1]) / (Application.instance.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
            // enough room for the larger ad view
            if (screenBottomOffset > 360) viewModel.adSlot = 3;
            else viewModel.adSlot = 2;
        } catch (Exception e) {
            // On failure adSlot keeps its previous value.
            e.printStackTrace();
        }
    }

    public void refreshNativeAd() {
        try {
            // Runs only when one ad view is showing; it moves the current ad into the view chosen
            // by the newly measured slot.
            if (binding.smallAdView.getVisibility() == View.VISIBLE || binding.mediumAdView.getVisibility() == View.VISIBLE) {
                // update slot
                updateAdSlot();
                // nativeAd-style
                NativeTemplateStyle styles = new NativeTemplateStyle();
                // set background color
                styles.mainBackgroundColor = new ColorDrawable(ContextCompat.getColor(MainActivity.mainActivityInstance, R.color.white));
                // currently shown ad view
                TemplateView containerView = (binding.mediumAdView.getVisibility() == View.VISIBLE ? binding.mediumAdView : binding.smallAdView);
                // get nativeAd
                NativeAd nativeAdData = containerView.getNativeAd();
                // Target view for the new slot; if the slot is unchanged the same view is shown
                // and the ad is set on it again.
                TemplateView nativeAdView = (viewModel.adSlot == 3 ? binding.mediumAdView : binding.smallAdView);

                // Only the first manager holding the shown ad is checked.
                for (AdManager page : AppViewModel.adManagers.getValue()) {
                    // don't update
                    if (nativeAdData.equals(page.nativeAd.getValue())) {
                        // get render status
                        boolean rendering = page.isRendering();

                        // While the matching unit is rendering, the method returns before the
                        // views are swapped, so the shown view stays.
                        if (rendering) {
                            // While that manager renders, the swap is skipped until the next call.
                            return;
                        } else {
                            break;
                        }
                    }
                }

                // hide old view
                (viewModel.adSlot == 3 ? binding.smallAdView : binding.mediumAdView).setVisibility(View.GONE);
                // reveal new view
                nativeAdView.setVisibility(View.VISIBLE);
                // set style
                nativeAdView.setStyles(styles);
                // add data to view async
                nativeAdView.setNativeAd(nativeAdData);
            }
        } catch (Exception ec) { ec.printStackTrace(); }
    }
}
