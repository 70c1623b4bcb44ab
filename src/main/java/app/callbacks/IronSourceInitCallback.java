/*
 * Google Mobile Ads initialization callback whose only work is starting IronSource: it sets the
 * user id from MainActivity.UiNatives.qq() and initializes the SDK with the main activity
 * instance.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSource;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;

public final class IronSourceInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Application application = Application.instance;
        // An exception from either call is printed and dropped, so a failure here only skips the
        // IronSource setup.
        try {
            IronSource.setUserId(MainActivity.UiNatives.qq());
            IronSource.init(MainActivity.mainActivityInstance, "YOUR_IRONSOURCE_APP_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
