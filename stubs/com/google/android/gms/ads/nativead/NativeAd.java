// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load succeeds with a plain
// placeholder unless the system property "ads.fail" is "true"; show runs the shown, reward and
// dismissed callbacks in order.
package com.google.android.gms.ads.nativead;

/** A native ad: its headline is all the placeholder shows. */
public class NativeAd {
    private final String headline;

    public NativeAd(String adUnitId) {
        this.headline = "Sponsored: an ad placeholder";
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
