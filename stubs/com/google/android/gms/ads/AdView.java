// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load succeeds with a plain
// placeholder unless the system property "ads.fail" is "true"; show runs the shown, reward and
// dismissed callbacks in order.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: once loaded it shows a plain placeholder text on a solid background. */
public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
        setMinHeight(120);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(new AdLoadCallback<AdView>() {
            @Override
            public void onAdLoaded(AdView ad) {
                setText("Ad");
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
            }
        }, this);
    }
}
