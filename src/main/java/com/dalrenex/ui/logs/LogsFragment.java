/*
 * Shows the log entries in a RecyclerView, with radio groups for the timestamp format and the
 * verbosity, and a banner ad. onCreateView inflates the layout and checks each required view in
 * turn, throwing with the name of the first one missing. It then builds the adapter and reads the
 * current verbosity and timestamp setting from native calls into the radio groups and
 * LogsViewModel. After that it attaches the radio listeners. Between onStart and onStop this
 * fragment observes each ad manager's thirdBannerAd, the app config and the shared log entries.
 * onChanged places ads, hides the ad, or refreshes and scrolls the list.
 */
package com.dalrenex.ui.logs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import base.NavHostChild;

import binding.ViewBinder;

import com.google.android.gms.ads.AdView;
import com.dalrenex.AppViewModel;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.R;

import layouts.LogsBinding;

import radio.TimestampListener;
import radio.VerbosityListener;

import runnable.RefreshRunnable;

import java.util.ArrayList;
import java.util.List;

public class LogsFragment extends NavHostChild {
    /**
     * Timestamp display modes. The code is compared against native values and against 1 in
     * LogsAdapter to choose the short pattern.
     */
    public enum TimestampFormat {
        /**
         * INVALID holds any native value outside 0 to 2.
         */
        INVALID(-1),
        NONE(0),
        SHORT(1),
        ISO(2);

        public final int code;

        TimestampFormat(int code) {
            this.code = code;
        }
    }

    public static final int DEFAULT_POSITION = 0;

    public LogsAdapter adapter;
    public LogsViewModel viewModel;
    public LogsBinding binding;
    /**
     * Handler for the delayed ad refresh, bound to the Looper of the constructing thread.
     */
    public Handler handler = new Handler();
    /**
     * One shared instance, so that removeCallbacks can cancel whatever scheduleAdRefresh has
     * posted.
     */
    public RefreshRunnable refreshRunnable = new RefreshRunnable(6, this);

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Must be set before LogsAdapter is built, because the adapter constructor reads
        // viewModel.
        viewModel = new ViewModelProvider(this).get(LogsViewModel.class);
        View view = inflater.inflate(R.layout.fragment_logs, container, false);
        FrameLayout bannerAd = (FrameLayout) ViewBinder.findChildViewById(view, R.id.admob_logs_banner_ad);
        // Starts at log_timestamp_0 because that check has no else branch; if that button is
        // missing, this initial value is what gets reported.
        int missingId = R.id.log_timestamp_0;
        if (bannerAd != null) {
            LinearLayout adContent = (LinearLayout) ViewBinder.findChildViewById(view, R.id.banner_logs_ad_content_linear_layout);
            if (adContent != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                // These buttons and layouts are only checked for presence; none of them is stored
                // in the binding.
                if ((RadioButton) ViewBinder.findChildViewById(view, R.id.log_timestamp_0) != null) {
                    if ((RadioButton) ViewBinder.findChildViewById(view, R.id.log_timestamp_1) != null) {
                        if ((RadioButton) ViewBinder.findChildViewById(view, R.id.log_timestamp_2) != null) {
                            if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.log_timestamp_linear_layout) != null) {
                                if ((RadioButton) ViewBinder.findChildViewById(view, R.id.log_verb_0) != null) {
                                    if ((RadioButton) ViewBinder.findChildViewById(view, R.id.log_verb_1) != null) {
                                        if ((RadioButton) ViewBinder.findChildViewById(view, R.id.log_verb_2) != null) {
                                            if ((RadioButton) ViewBinder.findChildViewById(view, R.id.log_verb_3) != null) {
                                                if ((LinearLayout) ViewBinder.findChildViewById(view,
                                                        R.id.log_verb_linear_layout) != null) {
                                                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view,
                                                            R.id.recyclerView);
                                                    if (recyclerView != null) {
                                                        RadioGroup timeStampGroup = (RadioGroup) ViewBinder.findChildViewById(view,
                                                                R.id.timeStampRadioGroup);
                                                        if (timeStampGroup != null) {
                                                            RadioGroup verbGroup = (RadioGroup) ViewBinder.findChildViewById(view,
                                                                    R.id.verb_radio_Group);
                                                            if (verbGroup != null) {
                                                                // Only the root, the banner, the ad content, the
                                                                // list and the two radio groups are kept.
                                                                binding = new LogsBinding(root, bannerAd, adContent, recyclerView,
                                                                        timeStampGroup, verbGroup);

                                                                // Built only after binding and viewModel exist. Its
                                                                // constructor also registers observers on the view
                                                                // lifecycle owner.
                                                                adapter = new LogsAdapter(this);

                                                                // 获取线性布局管理器
                                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                                                // Fills the list from the bottom, so a short log
                                                                // sits at the bottom and the newest entry stays near
                                                                // the visible edge.
                                                                linearLayoutManager.setStackFromEnd(true);

                                                                binding.recyclerView.setLayoutManager(linearLayoutManager);
                                                                binding.recyclerView.setNestedScrollingEnabled(false);
                                                                binding.recyclerView.setAdapter(adapter);

                                                                // The native verbosity is used directly as a child
                                                                // index of verbRadioGroup. Outside the group's child
                                                                // range, getChildAt returns null and no button is
                                                                // checked.
                                                                int currentVerbosity = MainActivity.UiNatives.dd();
                                                                RadioButton verbosityButton = (RadioButton) binding.verbRadioGroup.getChildAt(currentVerbosity);
                                                                if (verbosityButton != null) verbosityButton.setChecked(true);
                                                                // The value is stored even when it has no matching
                                                                // button, so the adapter's verbosity observer still
                                                                // receives it.
                                                                viewModel.verbosity.setValue(currentVerbosity);

                                                                int currentTimestamp = MainActivity.UiNatives.ff();
                                                                TimestampFormat tsFormat;
                                                                // Native values 0, 1 and 2 map to NONE, SHORT and
                                                                // ISO and check their button. Anything else becomes
                                                                // INVALID and checks none.
                                                                switch (currentTimestamp) {
                                                                    case 0:
                                                                        tsFormat = TimestampFormat.NONE;
                                                                        break;
                                                                    case 1:
                                                                        tsFormat = TimestampFormat.SHORT;
                                                                        break;
                                                                    case 2:
                                                                        tsFormat = TimestampFormat.ISO;
                                                                        break;
                                                                    default:
                                                                        tsFormat = TimestampFormat.INVALID;
                                                                        break;
                                                                }
                                                                // The native value is also used as a child index.
                                                                // For example, 2 checks the third button and gives
                                                                // ISO, while -1 or 3 check nothing and give INVALID.
                                                                RadioButton timestampButton = (RadioButton) binding.timeStampRadioGroup.getChildAt(currentTimestamp);
                                                                if (timestampButton != null) timestampButton.setChecked(true);
                                                                // Setting this wakes the adapter's timestamp
                                                                // observer.
                                                                viewModel.timestampFormat.setValue(tsFormat);

                                                                // Listeners are attached only after the initial
                                                                // setChecked calls, so those calls do not reach
                                                                // VerbosityListener or TimestampListener.
                                                                binding.verbRadioGroup.setOnCheckedChangeListener(new VerbosityListener(this));

                                                                binding.timeStampRadioGroup.setOnCheckedChangeListener(new TimestampListener(this));

                                                                // Reached only when every required view was found;
                                                                // each failed check below records its own ID
                                                                // instead.
                                                                return root;
                                                            }
                                                            // Each else branch records the view whose lookup
                                                            // failed, so exactly one ID reaches the throw.
                                                            missingId = R.id.verb_radio_Group;
                                                        } else {
                                                            missingId = R.id.timeStampRadioGroup;
                                                        }
                                                    } else {
                                                        missingId = R.id.recyclerView;
                                                    }
                                                } else {
                                                    missingId = R.id.log_verb_linear_layout;
                                                }
                                            } else {
                                                missingId = R.id.log_verb_3;
                                            }
                                        } else {
                                            missingId = R.id.log_verb_2;
                                        }
                                    } else {
                                        missingId = R.id.log_verb_1;
                                    }
                                } else {
                                    missingId = R.id.log_verb_0;
                                }
                            } else {
                                missingId = R.id.log_timestamp_linear_layout;
                            }
                        } else {
                            missingId = R.id.log_timestamp_2;
                        }
                    } else {
                        missingId = R.id.log_timestamp_1;
                    }
                }
            } else {
                missingId = R.id.banner_logs_ad_content_linear_layout;
            }
        } else {
            missingId = R.id.admob_logs_banner_ad;
        }
        // Turns the ID into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the reference to the destroyed hierarchy; the view-lifecycle observers are
        // removed by LiveData at this point.
        binding = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onPause() {
        // Cancels the pending refresh so none fires while paused.
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        // getViewLifecycleOwner is valid here because onStart follows onCreateView.
        super.onStart();

        // adManagers must hold a non-null list here, or the loop throws.
        for (AdManager adManager : AppViewModel.adManagers.getValue())
            adManager.thirdBannerAd.observe(getViewLifecycleOwner(), LogsFragment.this);

        // Config values also go to onChanged; only a null one acts there, by hiding the ad.
        Application.appConfig.configLiveData.observe(getViewLifecycleOwner(), LogsFragment.this);
        // The fragment watches the same static list as the adapter, but here only to refresh the
        // list and scroll it.
        LogsViewModel.logEntries.observe(getViewLifecycleOwner(), LogsFragment.this);
    }

    @Override
    public final void onStop() {
        // Removes exactly the observers added in onStart, so these lines must stay in step with it.
        for (AdManager adManager : AppViewModel.adManagers.getValue())
            adManager.thirdBannerAd.removeObserver(LogsFragment.this);

        // Removed before super.onStop, so a stopped fragment gets no updates until onStart
        // registers it again.
        Application.appConfig.configLiveData.removeObserver(LogsFragment.this);
        LogsViewModel.logEntries.removeObserver(LogsFragment.this);
        super.onStop();
    }

    @Override
    public final void onChanged(Object object) {
        // The superclass handles every value before the type-based branches below.
        super.onChanged(object);
        try {
            if (object == null) {
                // Null from any observed source hides the first ad content child tagged "ADMOB"
                // and returns; later children are not examined.
                int childCount = binding.admobLogsAdContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = binding.admobLogsAdContainer.getChildAt(i);
                    String txt = (String) child.getTag();
                    if (txt.equals("ADMOB")) {
                        child.setVisibility(View.GONE);
                        return;
                    }
                }
            } else if (object instanceof AdView) {
                //取消之前的调度
                handler.removeCallbacks(refreshRunnable);
                //重置执行
                refreshRunnable.run();
                //启动
                binding.admobLogsBannerAd.setVisibility(View.VISIBLE);
                ViewGroup bannerContainer = binding.admobLogsBannerAd;
                View adView = (AdView) object;
                // A View may have only one parent, so the ad is detached from another parent
                // first. If it already sits in this container, the method returns after making the
                // container visible.
                if (adView.getParent() != null) {
                    if (adView.getParent().equals(bannerContainer)) {
                        return;
                    }
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                bannerContainer.addView(adView);
                adView.setVisibility(View.VISIBLE);
            } else if (object instanceof ArrayList && ((List) object).size() > 0) {
                if (((List) object).get(0) instanceof LogsViewModel.LogEntry) {
                    adapter.notifyDataSetChanged();
                    // Scrolls using the current LiveData size, not the delivered object. For
                    // example, 5 entries scroll to position 4.
                    binding.recyclerView.scrollToPosition(LogsViewModel.logEntries.getValue().size() - 1);
                }
            }
        } catch (Exception e) {
            // Exceptions from the try block are printed and not passed back to the LiveData
            // dispatch.
            e.printStackTrace();
        }
    }

    @Override
    public final void hideAdContainer() {
        // Hides the whole ad content layout, unlike the null path in onChanged, which hides only
        // the AdMob child.
        binding.admobLogsAdContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void scheduleAdRefresh(int positionInScroll) {
        // Removing before posting leaves at most one pending refresh, due 2000 ms after the latest
        // call.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 2000);
    }
}
