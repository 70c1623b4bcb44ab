/*
 * Full-screen content callback that keeps AdManager state in step with the app-open ad's
 * lifecycle. Showing sets the shared adShowing flag to true; dismissal clears the stored ad, sets
 * the flag back to false and reloads at once. A failure to show clears the ad and schedules a
 * reload on the main handler after a backoff delay.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

import flags.AdFlags;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AdManager.AppOpenAdHolder holder;

    public AppOpenAdCallback(AdManager.AppOpenAdHolder appOpenAdHolder) {
        this.holder = appOpenAdHolder;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The AppOpenAd was dismissed.");
        this.holder.getManager().appOpenAd.setValue(null);
        AdFlags.adShowing.setValue(false);
        this.holder.getManager().loadAppOpenAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The AppOpenAd failed to show.");
        this.holder.getManager().appOpenAd.setValue(null);
        AdManager manager = this.holder.getManager();
        // The fail count grows by one per failed show and sets the delay to 2^min(6, count)
        // seconds, so a count of 2 gives 4000 ms and any count of 6 or more gives 64000 ms.
        int i = manager.appOpenFailCount + 1;
        manager.appOpenFailCount = i;
        manager.mainHandler.postDelayed(new AdPollRunnable(manager, 1), TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, i))));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The AppOpenAd was shown.");
        AdFlags.adShowing.setValue(true);
    }
}
