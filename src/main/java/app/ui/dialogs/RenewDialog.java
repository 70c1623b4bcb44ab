/*
 * Offers a rewarded ad for renewing access. showRewardAd walks the providers in
 * AppViewModel.adManagers and shows the first eligible loaded ad, with server-side verification
 * data attached. When none can be shown, it either reloads every configured provider and sets
 * waitingForReward, or shows a toast. Between onResume and onPause the dialog observes each
 * provider's rewardedFailCount, and the first update after a reload decides between one more show
 * attempt and giving up. Message texts and buy-button visibility come from RenewTextObserver and
 * RenewButtonVisibilityObserver; most paths end in mainActivity.reconnect.
 */
package app.ui.dialogs;

import app.ads.AdManager;
import base.BaseDialogFragment;
import base.NavHostChild;
import flags.AdFlags;
import reward.RewardListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.dalrenex.Application;
import com.dalrenex.AppViewModel;
import com.dalrenex.MainActivity;
import com.dalrenex.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RenewDialog extends BaseDialogFragment {
    public static final int defaultCode = 0;
    //views
    public View rewardInfoLayout, rewardLoaderLayout;

    /**
     * Set while ads reload after nothing could be shown. onChanged acts on the first fail count
     * update while this is set, and clears it.
     */
    public boolean waitingForReward = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.renew_pop_up, container, false);
        view.findViewById(R.id.outer_outer_layout)
                .setOnClickListener(new RenewRetryClickListener(this));
        rewardInfoLayout = view.findViewById(R.id.reward_ad_info_linear);
        rewardLoaderLayout = view.findViewById(R.id.reward_ad_loader_linear);
        // The loader starts hidden; showRewardAd swaps it with the info layout when it begins a
        // reload.
        rewardLoaderLayout.setVisibility(View.GONE);

        view.findViewById(R.id.outer_layout)
                .setOnClickListener(new SimpleClickListener(1));

        Button renewBtn = view.findViewById(R.id.renew_btn);
        renewBtn.setOnClickListener(new SheetClickListener(1, this));

        //if buy available, show buy product button
        final View orDivider = view.findViewById(R.id.or_divider);
        Button buyTimeBtn = view.findViewById(R.id.buy_time_btn);
        buyTimeBtn.setOnClickListener(new MultiActionClickListener(1, this));

        // touching outside dismisses the dialog
        dialog.setCanceledOnTouchOutside(true);

        //fill message texts from config
        TextView message0 = (TextView) view.findViewById(R.id.txt_message_0);
        TextView message1 = (TextView) view.findViewById(R.id.txt_message_1);
        TextView message2 = (TextView) view.findViewById(R.id.txt_message_2);
        TextView message3 = (TextView) view.findViewById(R.id.txt_message_3);
        // Both observers follow the view lifecycle, so they are dropped with the view and receive
        // the current value at once if one is held.
        Application.appConfig.configLiveData.observe(getViewLifecycleOwner(), new RenewTextObserver(message0, message1, message2, message3, renewBtn, buyTimeBtn));

        AppViewModel.premiumFlag.observe(getViewLifecycleOwner(), new RenewButtonVisibilityObserver(buyTimeBtn, orDivider));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same instance that onResume registered with each provider. reconnect then
        // runs on every pause, not only when the dialog closes.
        for (AdManager adProvider : AppViewModel.adManagers.getValue())
            adProvider.rewardedFailCount.removeObserver(this);
        mainActivity.reconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A newly active observer gets each provider's current count right away, but onChanged
        // ignores it unless waitingForReward is set.
        for (AdManager adProvider : AppViewModel.adManagers.getValue())
            adProvider.rewardedFailCount.observe(getViewLifecycleOwner(), this);
    }

    /**
     * With reload true, a miss starts a reload and leaves the outcome to onChanged; with reload
     * false, a miss ends in a toast and a reconnect.
     */
    public void showRewardAd(boolean reload) throws JSONException {
        boolean shown = false;
        // This early reconnect runs only when reconnectOnRenew is set, and reconnect runs again at
        // the end of this method.
        if(AppViewModel.reconnectOnRenew) mainActivity.reconnect();
        /* First pass tries every provider, second pass forces the prioritized ones. */
        for (int tempLoop = 0; tempLoop < 2; tempLoop++) {
            for(AdManager adProvider : AppViewModel.adManagers.getValue()) {
                // Pass 0 admits every provider; pass 1 admits those with rewardedPrioritize above
                // 0, or exactly -1 in test mode, because && binds tighter than ||. Example: with
                // priorities 0 and 2, pass 1 retries only the second provider.
                if ((tempLoop == 0) || ((tempLoop == 1) && (adProvider.rewardedPrioritize > 0 || AdFlags.testMode && adProvider.rewardedPrioritize == -1))) {
                    MainActivity activity = mainActivity;
                    String userId = MainActivity.UiNatives.qq();
                    String serverId = MainActivity.UiNatives.zz();
                    boolean force = tempLoop == 1;
                    // A provider qualifies only if its ads are on, ads are allowed globally, it
                    // has a loaded rewarded ad, and no ad is showing now.
                    if (!adProvider.adsDisabled && MainActivity.adsAllowed && adProvider.rewardedAd.getValue() != null && !AdFlags.adShowing.getValue()) {
                        // shouldDeferRewarded can hold a provider back in pass 0; force in pass 1
                        // overrides that.
                        if (!adProvider.shouldDeferRewarded() || force) {
                            // Verification options are set on the ad just before show. The user id
                            // and server id come from MainActivity.UiNatives, and the custom data
                            // is a JSON string with the version, type 1, the server id and both
                            // device ids.
                            adProvider.rewardedAd.getValue().setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                                    .setUserId(userId)
                                    .setCustomData(new JSONObject().put("app_version_name", "1.7.4")
                                            .put("app_version_code", 74).put("type", 1).put("server_id", serverId)
                                            .put("id", AppViewModel.deviceId.getValue()).put("id2", AppViewModel.deviceId2.getValue()).toString())
                                    .build());
                            RewardedAd ad = adProvider.rewardedAd.getValue();
                            ad.show(activity, new RewardListener());
                            shown = true;
                        }
                    }

                    // Stops at the first ad shown; the outer loop checks shown again so pass 1 is
                    // skipped as well.
                    if (shown) break;
                }
            }
            if (shown) break;
        }


        if(!shown) {
            //no ad shown: reload and wait, or give up
            if (reload) {
                // Set before loading starts, so that the next fail count update that arrives is
                // handled by onChanged.
                waitingForReward = true;
                rewardLoaderLayout.setVisibility(View.VISIBLE);
                rewardInfoLayout.setVisibility(View.GONE);
                for (AdManager adProvider : AppViewModel.adManagers.getValue()) {
                    if (adProvider.rewardedUnitId != null && !adProvider.rewardedUnitId.isEmpty()) {
                        // Cancels a pending retry so it cannot start a second load beside this
                        // one; providers with a null or empty rewardedUnitId are skipped.
                        adProvider.rewardedHandler.removeCallbacks(adProvider.rewardedRetryTask);
                        adProvider.loadRewardedAd();
                    }
                }
                // Returns without reconnecting; onChanged reconnects if the retry also fails.
                return;
            }
            Toast.makeText(Application.instance, "Reward Ad is not filled, try after some minutes", Toast.LENGTH_LONG).show();
        }

        // Reached after an ad was shown, or after the toast when reload was false.
        mainActivity.reconnect();
    }

    /**
     * Acts only on Integer values while waitingForReward is set, once per reload. Retrying calls
     * showRewardAd(false), so a second miss ends in the toast and reconnect rather than another
     * reload. Exceptions, including JSONException, are printed and dropped.
     */
    @Override
    public void onChanged(Object count) {
        try {
            if (count != null) {
                if (count instanceof Integer) {
                    if (waitingForReward) {
                        waitingForReward = false;
                        // allFail is the product of every provider's fail count, so it is 0 as
                        // soon as any provider has a count of 0. Counts 0 and 3 give 0 and retry
                        // the show, while counts 1 and 3 give 3 and give up.
                        int allFail = 1;
                        for (AdManager adProvider : AppViewModel.adManagers.getValue())
                            allFail *= adProvider.rewardedFailCount.getValue();
                        if (allFail == 0) showRewardAd(false);
                        else {
                            Toast.makeText(Application.instance, "Reward Ad is not filled, try after some minutes", Toast.LENGTH_LONG).show();
                            mainActivity.reconnect();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * retryCount rises here and falls in onStop, so the two must stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        mainActivity.retryCount++;
        Fragment navHostFragment = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        if (navHostFragment != null && navHostFragment instanceof NavHostChild) ((NavHostChild) navHostFragment).onHostResumed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the onStart increment and puts the nav host child into state 2.
        mainActivity.retryCount--;
        Fragment navHostFragment = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        if (navHostFragment != null && navHostFragment instanceof NavHostChild) ((NavHostChild) navHostFragment).setHostState(2);
    }
}
