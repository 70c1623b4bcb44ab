/*
 * Runnable that runs an AdManager load step selected by kind: 0 loads the rewarded interstitial, 1
 * the interstitial, and anything else the native ad.
 */
package app.ads;

import java.util.concurrent.TimeUnit;

public final class AdLoadRetryRunnable implements Runnable {
    public final int kind;
    public final AdManager owner;

    public AdLoadRetryRunnable(AdManager adManager, int i) {
        this.kind = i;
        this.owner = adManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AdManager adManager = this.owner;
                // If this load throws, the exception is printed and counted instead of
                // propagating, and the retry task is reposted on its handler.
                try {
                    adManager.loadRewardedInterstitialAd();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    adManager.interstitialFailCount++;
                    // exponential backoff, capped at 2^6 seconds
                    long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, adManager.interstitialFailCount)));
                    adManager.rewardedInterstitialHandler.postDelayed(adManager.rewardedInterstitialRetryTask, millis);
                    return;
                }
            case 1:
                this.owner.loadInterstitialAd();
                return;
            default:
                this.owner.loadNativeAd();
                return;
        }
    }
}
