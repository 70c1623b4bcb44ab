/*
 * Full-screen content callback for the rewarded interstitial held by AdManager. Showing sets the
 * shared adShowing flag; dismissal clears the stored ad, clears the flag and loads a new one. A
 * failed show clears the ad and reposts the manager's retry task on its rewarded-interstitial
 * handler.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

import flags.AdFlags;

public final class RewardedInterstitialAdCallback extends FullScreenContentCallback {
    public final AdManager.RewardedInterstitialAdHolder holder;

    public RewardedInterstitialAdCallback(AdManager.RewardedInterstitialAdHolder rewardedInterstitialAdHolder) {
        this.holder = rewardedInterstitialAdHolder;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The RewardedInterstitialAd was dismissed.");
        this.holder.getManager().rewardedInterstitialAd.setValue(null);
        AdFlags.adShowing.setValue(false);
        this.holder.getManager().loadRewardedInterstitialAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The RewardedInterstitialAd ad failed to show.");
        this.holder.getManager().rewardedInterstitialAd.setValue(null);
        // The pre-increment makes the delay use the updated count: after the third failure it is
        // 2^3 = 8 s, and past six failures it stays at 64 s.
        int i = ++this.holder.getManager().rewardedInterstitialFailCount;
        this.holder.getManager().rewardedInterstitialHandler.postDelayed(this.holder.getManager().rewardedInterstitialRetryTask, TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, i))));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        AdFlags.adShowing.setValue(true);
        Log.d("TAG", "The InterstitialAd was shown.");
    }
}
