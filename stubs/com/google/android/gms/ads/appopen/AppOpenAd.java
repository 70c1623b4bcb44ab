// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load succeeds with a plain
// placeholder unless the system property "ads.fail" is "true"; show runs the shown, reward and
// dismissed callbacks in order.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends FullScreenAd {
    AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        MobileAds.answer(callback, new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
