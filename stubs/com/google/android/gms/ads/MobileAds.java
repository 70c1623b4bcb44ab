// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load succeeds with a plain
// placeholder unless the system property "ads.fail" is "true"; show runs the shown, reward and
// dismissed callbacks in order.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** Whether loads fail: the setting that lets the failure paths run. */
    public static boolean loadsFail() {
        return Boolean.getBoolean("ads.fail");
    }

    /** Answers a load on the main looper, as the service does, with the ad or an error. */
    public static <T> void answer(AdLoadCallback<T> callback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadsFail())
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else
                callback.onAdLoaded(ad);
        });
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
