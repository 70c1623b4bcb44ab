/*
 * Full-screen content callback for the rewarded ad kept in AdManager. Showing sets the shared
 * adShowing flag; dismissal clears the stored ad, clears the flag and reloads. A failed show also
 * tells the user with a short toast, clears the ad, bumps the fail counter (a value holder read
 * through getValue) and reposts the manager's rewarded retry task on its handler after a backoff.
 */
package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalrenex.Application;

import java.util.concurrent.TimeUnit;

import flags.AdFlags;

public final class RewardAdCallback extends FullScreenContentCallback {
    public final AdManager.RewardAdHolder holder;

    public RewardAdCallback(AdManager.RewardAdHolder rewardAdHolder) {
        this.holder = rewardAdHolder;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The RewardAd was dismissed.");
        this.holder.getManager().rewardedAd.setValue(null);
        AdFlags.adShowing.setValue(false);
        this.holder.getManager().loadRewardedAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The RewardAd failed to show.");
        Toast.makeText(Application.instance, "The RewardAd failed to show.", Toast.LENGTH_SHORT).show();
        this.holder.getManager().rewardedAd.setValue(null);
        // A counter with no value yet is read as 0, so the first failure stores 1.
        this.holder.getManager().rewardedFailCount.setValue(Integer.valueOf((this.holder.getManager().rewardedFailCount.getValue() != null ? this.holder.getManager().rewardedFailCount.getValue().intValue() : 0) + 1));
        // The delay is 2^min(6, count) seconds: a count of 1 gives 2000 ms, and 6 or more gives
        // 64000 ms.
        long toMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, this.holder.getManager().rewardedFailCount.getValue().intValue())));
        this.holder.getManager().rewardedHandler.postDelayed(this.holder.getManager().rewardedRetryTask, toMillis);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        AdFlags.adShowing.setValue(true);
        Log.d("TAG", "The RewardAd was shown.");
    }
}
