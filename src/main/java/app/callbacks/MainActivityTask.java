/*
 * Runnable that, in mode 0, runs the activity's delayed task and, in any other mode, tries to show
 * one ready interstitial from the managers in AppViewModel.adManagers. ResumeListener posts it
 * with mode 1 after navigation changes. When an ad is shown, the activity's loader dialog is
 * replaced with a new non-cancelable LoaderDialogFragment, and PostedStepRunnable step 5 is posted
 * 4000 ms later. At most one ad is shown per run.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import app.ads.AdManager;
import flags.AdFlags;
import app.ui.dialogs.LoaderDialogFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalrenex.AppViewModel;
import com.dalrenex.MainActivity;

import app.tasks.PostedStepRunnable;

public final class MainActivityTask implements Runnable {
    /**
     * 0 runs performDelayedTask; any other value runs the interstitial search.
     */
    public final int mode;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.performDelayedTask();
                break;
            default:
                boolean found = false;
                int type = 0;
                // First pass checks every manager, second pass only prioritized ones and ignores expiry
                while (true) {
                    try {
                        if (type < 2) {
                            for (AdManager adManager : AppViewModel.adManagers.getValue()) {
                                // The includeUnprioritized clause matters only on pass 1, because
                                // pass 0 already admits every manager. With the flag set, a
                                // manager at -1 joins pass 1, while 0 or any other negative value
                                // never does.
                                if ((type == 0 || (type == 1 && adManager.interstitialPrioritize > 0)) || (AdFlags.includeUnprioritized && adManager.interstitialPrioritize == -1)) {
                                    boolean immediately = type == 1;
                                    if (!adManager.adsDisabled && MainActivity.autoStartDone && adManager.interstitialAd.getValue() != null && !AdFlags.adShowing.getValue()) {
                                        // An expired ad is shown only on pass 1; pass 0 goes on
                                        // to the next manager. A shown ad ends the search.
                                        if (!adManager.isInterstitialExpired() || immediately) {
                                            InterstitialAd ad = adManager.interstitialAd.getValue();
                                            ad.show(activity);
                                            found = true;
                                            // break leaves only the for loop; found then skips the
                                            // pass increment below.
                                            break;
                                        }
                                    }
                                }
                            }

                            // Example: no ad on pass 0 sets type to 1 and loops. No ad on pass 1
                            // sets type to 2, the type < 2 block is skipped, found stays false,
                            // and the method returns with nothing shown.
                            if (!found) {
                                type++;
                                continue;
                            }
                        }

                        if (found) {
                            activity.hideLoaderDialog();
                            activity.loaderDialog = new LoaderDialogFragment();
                            // setCancelable(false) stops the new loader from being dismissed by
                            // back press or an outside touch.
                            activity.loaderDialog.setCancelable(false);
                            activity.loaderDialog.show(activity.getSupportFragmentManager(), "tag");
                            new Handler(Looper.getMainLooper()).postDelayed(new PostedStepRunnable(5, activity), 4000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached after one successful show, after both passes fail, or after a caught
                    // exception; the while loop repeats only through the continue above.
                    return;
                }
        }
    }
}
