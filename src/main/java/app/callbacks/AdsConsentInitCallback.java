/*
 * Runs once the Google Mobile Ads SDK reports its initialization complete. It copies the consent
 * value given at construction into each AdManager's adsDisabled flag, then sets the IronSource
 * user id and initializes IronSource with the main activity. Only managers that move from disabled
 * to enabled start loading ads. Any exception is printed and swallowed, so a failure partway
 * through the loop leaves the later managers and IronSource untouched.
 */
package app.callbacks;

import app.ads.AdManager;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSource;
import com.dalrenex.AppViewModel;
import com.dalrenex.MainActivity;
import com.dalrenex.NativeUtils;

public final class AdsConsentInitCallback implements OnInitializationCompleteListener {
    public final boolean consent;

    public AdsConsentInitCallback(boolean consent) {
        this.consent = consent;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        integrityapi.IntegrityClient sdkClient = NativeUtils.sdkClient;
        try {
            for (AdManager adManager : AppViewModel.adManagers.getValue()) {
                // Example: adsDisabled true and consent false clears the flag and requests all
                // nine ad formats. Every other combination only copies consent into the flag and
                // loads nothing.
                if (adManager.adsDisabled && !consent) {
                    adManager.adsDisabled = consent;
                    adManager.loadInterstitialAd();
                    adManager.loadRewardedAd();
                    adManager.loadRewardedInterstitialAd();
                    adManager.loadAppOpenAd();
                    adManager.loadNativeAd();
                    adManager.loadFirstBanner();
                    adManager.loadSecondBanner();
                    adManager.loadThirdBanner();
                    adManager.loadFourthBanner();
                } else {
                    adManager.adsDisabled = consent;
                }
            }
            IronSource.setUserId(MainActivity.UiNatives.qq());
            IronSource.init(MainActivity.mainActivityInstance, "YOUR_IRONSOURCE_APP_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
