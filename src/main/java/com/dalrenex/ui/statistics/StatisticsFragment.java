/*
 * Shows upload and download line charts plus a banner ad area. While the fragment is started,
 * speedRefresher reposts itself every second on the fragment's Handler and pushes the array from
 * MainActivity.UiNatives.mm() into the view model's bandwidth LiveData, which a ChartDataObserver
 * bound in onCreateView receives. Between onStart and onStop the fragment also observes every
 * AdManager's fourthBannerAd and the app config. applyAd either moves an AdView into the banner
 * frame or hides the ADMOB-tagged child, and formatBytes turns an axis maximum and a tick step
 * into a KB or MB label.
 */
package com.dalrenex.ui.statistics;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tasks.UiStepRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdManager;
import ads.banner.FragmentStatisticsBinding;

import base.NavHostChild;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.dalrenex.AppViewModel;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.R;

import binding.ViewBinder;

import java.text.DecimalFormat;
import java.util.Iterator;

import observers.ChartDataObserver;

import stats.DownloadXAxisFormatter;
import stats.DownloadYAxisFormatter;
import stats.StatisticsViewModel;
import stats.UploadXAxisFormatter;
import stats.UploadYAxisFormatter;

public class StatisticsFragment extends NavHostChild {
    public static final int ZERO = 0;
    public FragmentStatisticsBinding binding;
    /**
     * Posted two seconds after each scheduleAdRefresh call, run at once when an AdView arrives in
     * applyAd, and cancelled in onPause; every path removes pending posts first, so at most one is
     * queued.
     */
    public UiStepRunnable adRefresher;
    public long lastDownload;
    public long lastUpload;
    /**
     * Built with no arguments, so it posts to the looper of the thread that creates the fragment;
     * LiveData setValue only works on the main thread, so the fragment has to be created there.
     */
    public Handler handler;
    public StatisticsViewModel viewModel;
    /**
     * Self-rescheduling poll started in onStart and removed in onStop.
     */
    public Runnable speedRefresher;

    public StatisticsFragment() {
        lastDownload = 0L;
        lastUpload = 0L;
        handler = new Handler();
        speedRefresher = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The repost sits inside the try, so if mm() or setValue throws, the exception is
                // logged and polling stops until the next onStart.
                try {
                    MainActivity.BandWidthPerSec[] secs = MainActivity.UiNatives.mm();
                    StatisticsFragment.this.viewModel.bandwidth.setValue(secs);
                    // Reposting itself 1000 ms later turns the single post from onStart into a
                    // once-per-second loop.
                    StatisticsFragment.this.handler.postDelayed(this, 1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.adRefresher = new UiStepRunnable(6, this);
    }

    @Override
    public final void applyAd(Object ad) {
        // super.applyAd runs first; failures in the layout work below are caught and logged.
        super.applyAd(ad);
        try {
            int i = 0;
            // With no ad, the first child of the banner container tagged "ADMOB" is hidden and the
            // scan stops there, leaving later children alone. Tags are cast to String, so a child
            // whose tag is missing or of another type throws, the catch logs it, and the scan ends
            // early.
            if (ad == null) {
                int childCount = ((LinearLayout) this.binding.bannerStatAdContentLinearLayout).getChildCount();
                while (true) {
                    int i2 = i + 1;
                    if (i >= childCount) {
                        return;
                    }
                    View childAt = ((LinearLayout) this.binding.bannerStatAdContentLinearLayout).getChildAt(i);
                    String tag = (String) childAt.getTag();
                    if (tag.equals("ADMOB")) {
                        childAt.setVisibility(View.GONE);
                        return;
                    }
                    i = i2;
                }
            } else {
                // Only AdView instances are placed; any other non-null ad is ignored after
                // super.applyAd.
                if (ad instanceof AdView) {
                    // The pending refresh is removed before running it directly, so it does not
                    // also fire later from the queue.
                    this.handler.removeCallbacks(this.adRefresher);
                    this.adRefresher.run();
                    ((FrameLayout) this.binding.admobStatBannerAd).setVisibility(View.VISIBLE);
                    FrameLayout frameLayout = (FrameLayout) this.binding.admobStatBannerAd;
                    AdView adView = (AdView) ad;
                    // A View may have only one parent and addView throws if it already has one, so
                    // an AdView shown elsewhere is detached first; if it already sits in this
                    // frame, the method returns without adding it again or touching its
                    // visibility.
                    if (adView.getParent() != null) {
                        if (adView.getParent().equals(frameLayout)) {
                            return;
                        } else {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                    }
                    frameLayout.addView(adView);
                    adView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void hideAdContainer() {
        ((LinearLayout) this.binding.bannerStatAdContentLinearLayout).setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Scoped to this fragment, so bandwidth values survive a rebuild of the view.
        this.viewModel = new ViewModelProvider(this).get(StatisticsViewModel.class);
        View viewInflate = layoutInflater.inflate(R.layout.fragment_statistics, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup fails the exception at the end
        // names that view; e.g. a missing download_chart leaves i at R.id.download_chart.
        int i = R.id.admob_stat_banner_ad;
        FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildViewById(viewInflate, R.id.admob_stat_banner_ad);
        if (frameLayout != null) {
            i = R.id.banner_stat_ad_content_linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(viewInflate, R.id.banner_stat_ad_content_linear_layout);
            if (linearLayout != null) {
                i = R.id.download_chart;
                LineChart lineChart = (LineChart) ViewBinder.findChildViewById(viewInflate, R.id.download_chart);
                if (lineChart != null) {
                    i = R.id.download_size;
                    TextView textView = (TextView) ViewBinder.findChildViewById(viewInflate, R.id.download_size);
                    if (textView != null) {
                        i = R.id.stats_download_label_linear;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(viewInflate, R.id.stats_download_label_linear);
                        if (linearLayout2 != null) {
                            i = R.id.stats_upload_label_linear;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildViewById(viewInflate, R.id.stats_upload_label_linear);
                            if (linearLayout3 != null) {
                                i = R.id.upload_chart;
                                LineChart lineChart2 = (LineChart) ViewBinder.findChildViewById(viewInflate, R.id.upload_chart);
                                if (lineChart2 != null) {
                                    i = R.id.upload_size;
                                    TextView textView2 = (TextView) ViewBinder.findChildViewById(viewInflate, R.id.upload_size);
                                    if (textView2 != null) {
                                        // Reached only when all eight views were found. The upload
                                        // chart is then limited to four value labels, with pinch
                                        // zoom, dragging and the grid background off.
                                        this.binding = new FragmentStatisticsBinding((ConstraintLayout) viewInflate, frameLayout, linearLayout, lineChart, textView, linearLayout2, linearLayout3, lineChart2, textView2);
                                        ((LineChart) this.binding.uploadChart).getDescription().a = false;
                                        ((LineChart) this.binding.uploadChart).setMaxVisibleValueCount(4);
                                        ((LineChart) this.binding.uploadChart).setPinchZoom(false);
                                        ((LineChart) this.binding.uploadChart).setDrawGridBackground(false);
                                        ((LineChart) this.binding.uploadChart).setDragEnabled(false);
                                        ((LineChart) this.binding.uploadChart).b();
                                        ((LineChart) this.binding.uploadChart).getLegend().a = false;
                                        r3.a_2 xAxis = ((LineChart) this.binding.uploadChart).getXAxis();
                                        xAxis.n = 2;
                                        xAxis.o = true;
                                        ((LineChart) this.binding.uploadChart).getXAxis().C = 2;
                                        ((LineChart) this.binding.uploadChart).getXAxis().p = true;
                                        ((LineChart) this.binding.uploadChart).getXAxis().f = new UploadXAxisFormatter();
                                        ((LineChart) this.binding.uploadChart).getAxisRight().a = false;
                                        ((LineChart) this.binding.uploadChart).getAxisLeft().p = false;
                                        // A is recomputed after z changes and again after y
                                        // changes, so it ends as |4 - 0| = 4 even though the first
                                        // calculation used the earlier y.
                                        r3.a_2 axisLeft = ((LineChart) this.binding.uploadChart).getAxisLeft();
                                        axisLeft.w = true;
                                        axisLeft.z = 0.0F;
                                        axisLeft.A = Math.abs(axisLeft.y - 0.0F);
                                        r3.a_2 axisLeft2 = ((LineChart) this.binding.uploadChart).getAxisLeft();
                                        axisLeft2.x = true;
                                        axisLeft2.y = 4.0F;
                                        axisLeft2.A = Math.abs(4.0F - axisLeft2.z);
                                        r3.a_2 axisLeft3 = ((LineChart) this.binding.uploadChart).getAxisLeft();
                                        axisLeft3.n = 4;
                                        axisLeft3.o = false;
                                        ((LineChart) this.binding.uploadChart).getAxisLeft().f = new UploadYAxisFormatter(this);
                                        ((LineChart) this.binding.downloadChart).getDescription().a = false;
                                        ((LineChart) this.binding.downloadChart).setMaxVisibleValueCount(4);
                                        ((LineChart) this.binding.downloadChart).setPinchZoom(false);
                                        ((LineChart) this.binding.downloadChart).setDrawGridBackground(false);
                                        ((LineChart) this.binding.downloadChart).setDragEnabled(false);
                                        ((LineChart) this.binding.downloadChart).b();
                                        ((LineChart) this.binding.downloadChart).getLegend().a = false;
                                        // The download chart gets the same settings as the upload
                                        // chart; only its X and Y axis formatters differ.
                                        r3.a_2 xAxis2 = ((LineChart) this.binding.downloadChart).getXAxis();
                                        xAxis2.n = 2;
                                        xAxis2.o = true;
                                        ((LineChart) this.binding.downloadChart).getXAxis().C = 2;
                                        ((LineChart) this.binding.downloadChart).getXAxis().p = true;
                                        ((LineChart) this.binding.downloadChart).getXAxis().f = new DownloadXAxisFormatter();
                                        ((LineChart) this.binding.downloadChart).getAxisRight().a = false;
                                        ((LineChart) this.binding.downloadChart).getAxisLeft().p = false;
                                        r3.a_2 axisLeft4 = ((LineChart) this.binding.downloadChart).getAxisLeft();
                                        axisLeft4.w = true;
                                        axisLeft4.z = 0.0F;
                                        axisLeft4.A = Math.abs(axisLeft4.y - 0.0F);
                                        r3.a_2 axisLeft5 = ((LineChart) this.binding.downloadChart).getAxisLeft();
                                        axisLeft5.x = true;
                                        axisLeft5.y = 4.0F;
                                        axisLeft5.A = Math.abs(4.0F - axisLeft5.z);
                                        r3.a_2 axisLeft6 = ((LineChart) this.binding.downloadChart).getAxisLeft();
                                        axisLeft6.n = 4;
                                        axisLeft6.o = false;
                                        ((LineChart) this.binding.downloadChart).getAxisLeft().f = new DownloadYAxisFormatter(this);
                                        // Tied to the view's lifecycle owner, so delivery stops
                                        // when the view is destroyed, before onDestroyView clears
                                        // binding.
                                        this.viewModel.bandwidth.observe(getViewLifecycleOwner(), new ChartDataObserver(8, this));
                                        return this.binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message uses the resource name held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; polling and the ad observers were already removed in onStop,
        // which runs before this.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        // Only the ad refresh is cancelled on pause; bandwidth polling continues until onStop.
        this.handler.removeCallbacks(this.adRefresher);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starts the one-second polling loop; because onStop removes it, each start keeps a single
        // chain.
        this.handler.post(this.speedRefresher);
        try {
            // If adManagers has no value yet, the exception is caught and logged and no banner
            // observers are attached.
            Iterator<AdManager> it = AppViewModel.adManagers.getValue().iterator();
            while (it.hasNext()) {
                // The fragment itself observes each manager's fourthBannerAd and the config, all
                // bound to the view lifecycle.
                it.next().fourthBannerAd.observe(getViewLifecycleOwner(), this);
            }
            Application.appConfig.configLiveData.observe(getViewLifecycleOwner(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        try {
            // Polling is removed first, so it stops even if the observer removal below throws,
            // e.g. when adManagers has no value; in that case the config observer is not removed
            // here.
            this.handler.removeCallbacks(this.speedRefresher);
            Iterator<AdManager> it = AppViewModel.adManagers.getValue().iterator();
            while (it.hasNext()) {
                it.next().fourthBannerAd.removeObserver(this);
            }
            Application.appConfig.configLiveData.removeObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Builds the label for one tick step of an axis whose largest value is maxValue bytes:
     * maxValue picks a bucket, and the label is step quarters of that bucket's size. E.g. maxValue
     * 100000 falls under 262144 (256 KB), so step 2 gives 2 * 256 / 4 = "128 KB", and step 4
     * reaches the bucket's top. Products are computed in long arithmetic before rounding.
     */
    public static String formatBytes(long maxValue, long step) {
        if (maxValue < 65536) {
            return Math.round(step * 64 / 4) + " KB";
        }
        if (maxValue < 262144) {
            return Math.round(step * 256 / 4) + " KB";
        }
        if (maxValue < 524288) {
            return Math.round(step * 512 / 4) + " KB";
        }
        if (maxValue < 1048576) {
            return Math.round(step * 1024 / 4) + " KB";
        }
        if (maxValue < 2097152) {
            // The 1–2 MB bucket is the only one with fractional labels: quarters of 2 MB are 0.5
            // MB, so step 1 gives "0.5 MB", step 2 "1 MB" and step 3 "1.5 MB".
            return new DecimalFormat("0.#").format(step * 2 / 4.0) + " MB";
        }
        if (maxValue < 4194304) {
            return Math.round(step * 4 / 4) + " MB";
        }
        if (maxValue < 8388608) {
            return Math.round(step * 8 / 4) + " MB";
        }
        if (maxValue < 16777216) {
            return Math.round(step * 16 / 4) + " MB";
        }
        // Round the maximum up to the next multiple of 1024, in MB
        return Math.round((((maxValue + 1) + 1024) - 1 & (-1024)) * step / 4 / 1048576.0) + " MB";
    }

    public final void refreshStats() {
        // Takes one sample without rescheduling; setValue requires the main thread.
        MainActivity.BandWidthPerSec[] secs = MainActivity.UiNatives.mm();
        this.viewModel.bandwidth.setValue(secs);
    }

    @Override
    public final void scheduleAdRefresh(int i) {
        // Removing any pending post first keeps a single queued refresh, pushed back to 2 s after
        // the latest call.
        this.handler.removeCallbacks(this.adRefresher);
        this.handler.postDelayed(this.adRefresher, 2000);
    }
}
