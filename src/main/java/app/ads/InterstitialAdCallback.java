/*
 * Full-screen content callback for the interstitial ad held by AdManager. When the ad shows it
 * sets the shared adShowing flag; on dismissal it drops the stored ad, clears the flag and loads a
 * fresh interstitial straight away.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

import flags.AdFlags;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final AdManager.InterstitialAdHolder holder;

    public InterstitialAdCallback(AdManager.InterstitialAdHolder interstitialAdHolder) {
        this.holder = interstitialAdHolder;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The InterstitialAd was dismissed.");
        this.holder.getManager().interstitialAd.setValue(null);
        AdFlags.adShowing.setValue(false);
        this.holder.getManager().loadInterstitialAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The InterstitialAd ad failed to show.");
        // On a failed show the flag is not touched; the ad is cleared and a reload is posted on
        // the main handler after an exponential delay.
        this.holder.getManager().interstitialAd.setValue(null);
        AdManager manager = this.holder.getManager();
        // Count 1 waits 2 s and count 4 waits 16 s; from count 6 on, the wait stays at 64 s.
        int i = manager.interstitialFailCount + 1;
        manager.interstitialFailCount = i;
        manager.mainHandler.postDelayed(new AdLoadRetryRunnable(manager, 1), TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, i))));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        AdFlags.adShowing.setValue(true);
        Log.d("TAG", "The InterstitialAd was shown.");
    }
}
