/*
 * Each load method builds a fresh AdRequest and gives the SDK a callback. On success the callback
 * resets that format's failure counter, stamps elapsedRealtime where a staleness check needs it,
 * attaches a full-screen callback and publishes the ad with setValue. On failure a full-screen
 * format publishes null, and every format posts a retry after backoffMillis of the current count,
 * then raises the count. The four banners share bannerFailCount, so a failure on one lengthens the
 * next wait of the others. Retries use main-looper handlers, as setValue must run on the main
 * thread.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

/**
 * Loads and holds one ad network's ads: the full-screen formats, the native ad and four banners.
 * Each loaded ad lands in its LiveData slot; a failed load is retried after 2^min(6, n) seconds,
 * n counting the failures in a row.
 */
public class AdManager {
    /** A loaded ad older than this is stale and is shown only when nothing fresher is there. */
    public static final long AD_LIFETIME_MS = TimeUnit.HOURS.toMillis(1);

    public final Context context;
    public String interstitialUnitId = "interstitial";
    public String rewardedUnitId = "rewarded";
    public String rewardedInterstitialUnitId = "rewarded_interstitial";
    public String appOpenUnitId = "app_open";
    public String nativeUnitId = "native";
    public String bannerUnitId = "banner";

    public MutableLiveData<InterstitialAd> interstitialAd = new MutableLiveData<>();
    public MutableLiveData<RewardedAd> rewardedAd = new MutableLiveData<>();
    public MutableLiveData<RewardedInterstitialAd> rewardedInterstitialAd = new MutableLiveData<>();
    public MutableLiveData<AppOpenAd> appOpenAd = new MutableLiveData<>();
    public MutableLiveData<NativeAd> nativeAd = new MutableLiveData<>();
    public MutableLiveData<AdView> bannerAd = new MutableLiveData<>();
    public MutableLiveData<AdView> secondBannerAd = new MutableLiveData<>();
    public MutableLiveData<AdView> thirdBannerAd = new MutableLiveData<>();
    public MutableLiveData<AdView> fourthBannerAd = new MutableLiveData<>();
    public MutableLiveData<Integer> rewardedFailCount = new MutableLiveData<>(0);

    public int appOpenFailCount = 0;
    public int interstitialFailCount = 0;
    public int rewardedInterstitialFailCount = 0;
    public int nativeFailCount = 0;
    public int bannerFailCount = 0;

    /** When this manager's native ad was last shown, 0 before that; and how long it stays. */
    public long lastImpression = 0;
    public long refreshInterval = TimeUnit.SECONDS.toMillis(30);
    /** Set while a native ad is being loaded. */
    public boolean nativeLoading = false;

    public int interstitialPrioritize = -1;
    public int rewardedPrioritize = -1;
    public int rewardedInterstitialPrioritize = -1;
    /** Set until the ads are initialised with the user's consent, and while it is refused. */
    public boolean adsDisabled = true;

    /**
     * All three handlers run on the main looper. The rewarded and rewarded interstitial retries
     * each get their own handler and post one shared task object.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler rewardedHandler = new Handler(Looper.getMainLooper());
    public Handler rewardedInterstitialHandler = new Handler(Looper.getMainLooper());
    /**
     * Built once and reused for every rewarded retry, while the native, interstitial, app-open and
     * banner paths create a new runnable for each failure.
     */
    public Runnable rewardedRetryTask = new AdStepRunnable(this, 0);
    public Runnable rewardedInterstitialRetryTask = new AdLoadRetryRunnable(this, 0);

    public long interstitialLoadedAt;
    public long rewardedLoadedAt;
    public long rewardedInterstitialLoadedAt;

    public AdManager(Context context) {
        this.context = context;
    }

    /** The delay before retry number n: 2^min(6, n) seconds. */
    public static long backoffMillis(int failures) {
        return TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, failures)));
    }

    /**
     * True when more than AD_LIFETIME_MS has passed since the last interstitial load. Before any
     * load the stamp is 0, so the result is true once the device has been up for over an hour.
     */
    public boolean isInterstitialExpired() {
        return SystemClock.elapsedRealtime() - interstitialLoadedAt > AD_LIFETIME_MS;
    }

    /**
     * Same staleness test as isInterstitialExpired, here against rewardedLoadedAt.
     */
    public boolean shouldDeferRewarded() {
        return SystemClock.elapsedRealtime() - rewardedLoadedAt > AD_LIFETIME_MS;
    }

    /**
     * Same staleness test as isInterstitialExpired, here against rewardedInterstitialLoadedAt.
     */
    public boolean wasShown() {
        return SystemClock.elapsedRealtime() - rewardedInterstitialLoadedAt > AD_LIFETIME_MS;
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(context, interstitialUnitId, new AdRequest.Builder().build(), new InterstitialAdHolder());
    }

    public void loadRewardedAd() {
        RewardedAd.load(context, rewardedUnitId, new AdRequest.Builder().build(), new RewardAdHolder());
    }

    public void loadRewardedInterstitialAd() {
        RewardedInterstitialAd.load(context, rewardedInterstitialUnitId, new AdRequest.Builder().build(), new RewardedInterstitialAdHolder());
    }

    public void loadAppOpenAd() {
        AppOpenAd.load(context, appOpenUnitId, new AdRequest.Builder().build(), new AppOpenAdHolder());
    }

    public boolean isRendering() {
        return nativeLoading;
    }

    public void loadNativeAd() {
        // Set before the request, so isRendering reports true until the ad arrives or fails. Both
        // callbacks clear it.
        nativeLoading = true;
        new AdLoader.Builder(context, nativeUnitId)
                .forNativeAd(ad -> {
                    nativeLoading = false;
                    // Success resets the count, so the next run of failures starts again at a
                    // 1-second wait.
                    nativeFailCount = 0;
                    nativeAd.setValue(ad);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        nativeLoading = false;
                        // Post-increment: the first failure waits backoffMillis(0), which is 1 s,
                        // and the second waits 2 s. A new AdCycleRunnable is posted each time.
                        mainHandler.postDelayed(new AdCycleRunnable(AdManager.this, 0), backoffMillis(nativeFailCount++));
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    public void loadFirstBanner() {
        loadBanner(bannerAd, new AdSwapRunnable(this, 1));
    }

    public void loadSecondBanner() {
        loadBanner(secondBannerAd, new AdToggleRunnable(this, 0));
    }

    public void loadThirdBanner() {
        loadBanner(thirdBannerAd, new AdSwapRunnable(this, 0));
    }

    public void loadFourthBanner() {
        loadBanner(fourthBannerAd, new AdToggleRunnable(this, 1));
    }

    /**
     * Creates a new AdView on every call. The slot receives it only after a successful load, so
     * observers never see an AdView that failed.
     */
    private void loadBanner(MutableLiveData<AdView> slot, Runnable retry) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(bannerUnitId);
        adView.setTag("ADMOB");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerFailCount = 0;
                slot.setValue(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Example: if the first banner fails twice and the third then fails, the third
                // waits backoffMillis(2), which is 4 s, because the count is shared. Any banner's
                // success resets it to 0.
                mainHandler.postDelayed(retry, backoffMillis(bannerFailCount++));
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public class InterstitialAdHolder extends InterstitialAdLoadCallback {
        /**
         * Returns the enclosing manager to code that holds only this holder, such as the
         * full-screen callback built from it below.
         */
        public AdManager getManager() {
            return AdManager.this;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            interstitialFailCount = 0;
            // This is the stamp that isInterstitialExpired compares against.
            interstitialLoadedAt = SystemClock.elapsedRealtime();
            ad.setFullScreenContentCallback(new InterstitialAdCallback(this));
            interstitialAd.setValue(ad);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Clears the slot, so observers see no interstitial until a retry loads one.
            interstitialAd.setValue(null);
            mainHandler.postDelayed(new AdActionRunnable(AdManager.this, 0), backoffMillis(interstitialFailCount++));
        }
    }

    public class RewardAdHolder extends RewardedAdLoadCallback {
        public AdManager getManager() {
            return AdManager.this;
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            rewardedLoadedAt = SystemClock.elapsedRealtime();
            ad.setFullScreenContentCallback(new RewardAdCallback(this));
            rewardedAd.setValue(ad);
            // Reset only after the ad is published, whereas the other formats reset their count
            // first.
            rewardedFailCount.setValue(0);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            rewardedAd.setValue(null);
            // The count lives in LiveData and starts at 0, so this unboxing never meets null. It
            // is read before posting, so the first failure waits 1 s, and is raised afterwards.
            int failures = rewardedFailCount.getValue();
            rewardedHandler.postDelayed(rewardedRetryTask, backoffMillis(failures));
            rewardedFailCount.setValue(failures + 1);
        }
    }

    public class RewardedInterstitialAdHolder extends RewardedInterstitialAdLoadCallback {
        public AdManager getManager() {
            return AdManager.this;
        }

        @Override
        public void onAdLoaded(RewardedInterstitialAd ad) {
            rewardedInterstitialFailCount = 0;
            rewardedInterstitialLoadedAt = SystemClock.elapsedRealtime();
            ad.setFullScreenContentCallback(new RewardedInterstitialAdCallback(this));
            rewardedInterstitialAd.setValue(ad);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            rewardedInterstitialAd.setValue(null);
            // Posts the one shared rewardedInterstitialRetryTask; the first failure waits 1 s.
            rewardedInterstitialHandler.postDelayed(rewardedInterstitialRetryTask, backoffMillis(rewardedInterstitialFailCount++));
        }
    }

    public class AppOpenAdHolder extends AppOpenAdLoadCallback {
        public AdManager getManager() {
            return AdManager.this;
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            appOpenFailCount = 0;
            ad.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.setValue(ad);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            appOpenAd.setValue(null);
            mainHandler.postDelayed(new AdLoadRunnable(AdManager.this, 1), backoffMillis(appOpenFailCount++));
        }
    }
}
