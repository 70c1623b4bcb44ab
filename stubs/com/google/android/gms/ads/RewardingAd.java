// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load succeeds with a plain
// placeholder unless the system property "ads.fail" is "true"; show runs the shown, reward and
// dismissed callbacks in order.
package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

/** What the rewarded formats share: the verification data and a show that grants the reward. */
public abstract class RewardingAd extends FullScreenAd {
    private ServerSideVerificationOptions options;

    protected RewardingAd(String adUnitId) {
        super(adUnitId);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public ServerSideVerificationOptions getServerSideVerificationOptions() {
        return options;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, listener);
    }
}
