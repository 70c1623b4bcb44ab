// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load succeeds with a plain
// placeholder unless the system property "ads.fail" is "true"; show runs the shown, reward and
// dismissed callbacks in order.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RewardingAd;
import com.google.android.gms.ads.MobileAds;

public class RewardedInterstitialAd extends RewardingAd {
    RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        MobileAds.answer(callback, new RewardedInterstitialAd(adUnitId));
    }
}
