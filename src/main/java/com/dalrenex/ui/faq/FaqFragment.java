/*
 * Shows the FAQ list in a RecyclerView and places a banner ad above it. onCreateView inflates the
 * layout, checks each required child view and builds the list. onStart registers this fragment as
 * the observer of every ad manager's secondBannerAd and of the app config LiveData, and onStop
 * removes the same observers. All of these values arrive in onChanged. A null value hides the ad
 * tagged "ADMOB". An AdView is moved into the banner container. A Handler posts one shared
 * RefreshRunnable with a 2-second delay, and onPause and each new ad cancel the pending post.
 */
package com.dalrenex.ui.faq;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.dalrenex.R;

import faq.FaqAdapter;
import faq.FaqViewModel;

import runnable.RefreshRunnable;

import views.LayoutBinding;

public class FaqFragment extends NavHostChild {
    public static final int DEFAULT_POSITION = 0;

    public FaqAdapter adapter;
    public FaqViewModel viewModel;
    public LayoutBinding binding;
    /**
     * No-argument Handler, bound to the Looper of the thread that constructs the fragment;
     * scheduleAdRefresh posts to it and onPause clears it.
     */
    public Handler handler = new Handler();
    /**
     * One shared instance, because removeCallbacks only cancels posts of this same object; a new
     * runnable per post could not be cancelled.
     */
    public RefreshRunnable refreshRunnable = new RefreshRunnable(5, this);


    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same FaqViewModel is returned across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(FaqViewModel.class);
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        // missingId always names the next view to be checked, so the throw at the end reports the
        // first absent one; for example, if bannerAd is found but adContent is null, it reports
        // banner_faq_ad_content_linear_layout.
        int missingId = R.id.admob_faq_banner_ad;
        FrameLayout bannerAd = (FrameLayout) ViewBinder.findChildViewById(view, R.id.admob_faq_banner_ad);
        if (bannerAd != null) {
            missingId = R.id.banner_faq_ad_content_linear_layout;
            LinearLayout adContent = (LinearLayout) ViewBinder.findChildViewById(view, R.id.banner_faq_ad_content_linear_layout);
            if (adContent != null) {
                missingId = R.id.faqListRecycler;
                RecyclerView faqList = (RecyclerView) ViewBinder.findChildViewById(view, R.id.faqListRecycler);
                if (faqList != null) {
                    // The binding keeps the banner as first, the ad content as second and the list
                    // as third, and later code casts these fields back to those types.
                    binding = new LayoutBinding((ConstraintLayout) view, bannerAd, adContent, faqList);

                    adapter = new FaqAdapter(this);

                    ((RecyclerView) binding.third).setLayoutManager(new LinearLayoutManager(getContext()));
                    ((RecyclerView) binding.third).setNestedScrollingEnabled(false);
                    ((RecyclerView) binding.third).setAdapter(adapter);
                    // The inflated root is returned only when all three child views were found;
                    // every other path falls through to the throw.
                    return (ConstraintLayout) binding.root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the reference to the destroyed hierarchy; observers registered with
        // getViewLifecycleOwner are removed by LiveData when the view is destroyed.
        binding = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onPause() {
        // Cancels any pending refresh so none runs while the fragment is paused.
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        // Uses getViewLifecycleOwner, which is valid here because onStart follows onCreateView.
        super.onStart();

        // adManagers must hold a non-null list here, or the loop throws. Each manager's
        // secondBannerAd feeds onChanged.
        for (AdManager adManager : AppViewModel.adManagers.getValue())
            adManager.secondBannerAd.observe(getViewLifecycleOwner(), FaqFragment.this);

        // The same onChanged receives config values, but it acts only on null or AdView; other
        // config objects reach super.onChanged alone.
        Application.appConfig.configLiveData.observe(getViewLifecycleOwner(), FaqFragment.this);
    }

    @Override
    public final void onStop() {
        // Removes exactly the observers added in onStart, so both loops must stay in step.
        for (AdManager adManager : AppViewModel.adManagers.getValue())
            adManager.secondBannerAd.removeObserver(FaqFragment.this);

        // Removing the observers here, before super.onStop, keeps a stopped fragment from
        // receiving ads until onStart registers it again.
        Application.appConfig.configLiveData.removeObserver(FaqFragment.this);
        super.onStop();
    }

    @Override
    public final void onChanged(Object object) {
        // The superclass sees every value first, before this method branches on the value's type.
        super.onChanged(object);
        try {
            // A null from any observed source hides the first ad content child tagged "ADMOB" and
            // stops; later children are not examined.
            if (object == null) {
                int childCount = ((LinearLayout) binding.second).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = ((LinearLayout) binding.second).getChildAt(i);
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
                ((FrameLayout) binding.first).setVisibility(View.VISIBLE);
                ViewGroup bannerContainer = (FrameLayout) binding.first;
                View adView = (AdView) object;
                // A View may have only one parent, and addView on a view that already has one
                // throws, so the ad is detached first. If it is already inside this banner
                // container, the method returns after the container has been made visible.
                if (adView.getParent() != null) {
                    if (adView.getParent().equals(bannerContainer)) {
                        return;
                    }
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                bannerContainer.addView(adView);
                adView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Exceptions from the try block are printed rather than passed back to the LiveData
            // dispatch.
            e.printStackTrace();
        }
    }

    /**
     * Hides the whole ad content layout, not just the AdMob child that the null path hides.
     */
    @Override
    public final void hideAdContainer() {
        ((LinearLayout) binding.second).setVisibility(View.GONE);
    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void scheduleAdRefresh(int positionInScroll) {
        // Removing before posting leaves at most one pending run, due 2000 ms after the latest
        // call; repeated calls keep pushing it back.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 2000);
    }
}
