/*
 * Shows a dialog that counts down from a configured number of seconds. When the count reaches
 * zero, it shows a loaded rewarded-interstitial ad from the first suitable ad manager, or closes
 * itself if none qualifies. The count runs on a Timer started in onResume and cancelled in
 * onPause, and each tick is posted to the UI thread, so secondsLeft and counterText change only
 * there. onStart and onStop raise and lower the activity's retryCount and notify the current
 * nav-host screen; onStop also records the time of the last offer check.
 */
package app.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import flags.AdFlags;
import reward.RewardListener;
import base.BaseDialogFragment;
import base.NavHostChild;

import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.R;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoRenewDialogFragment extends BaseDialogFragment {
  public static final int PLACEHOLDER_ID = 0;

  public View rewardAdInfoLayout;

  /**
   * Created anew on each resume and cancelled and cleared on pause, so it is null while the dialog
   * is paused.
   */
  public Timer countdownTimer;

  public TextView counterText = null;
  /**
   * Read once when the fragment is built and never reset, so a resumed instance continues from its
   * last value instead of starting over.
   */
  public int secondsLeft = com.dalrenex.AppViewModel.autoRenewSeconds;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View rv = inflater.inflate(R.layout.auto_renew_pop_up, container, false);
    // Tapping the outer backdrop closes the dialog through the activity.
    rv.findViewById(R.id.outer_outer_layout).setOnClickListener(v -> mainActivity.dismissRenewDialog());
    counterText = rv.findViewById(R.id.counter_txt);
    counterText.setText(String.valueOf(secondsLeft));
    TextView messageView0 = rv.findViewById(R.id.txt_message_0);
    TextView messageView1 = rv.findViewById(R.id.txt_message_1);
    TextView messageView2 = rv.findViewById(R.id.txt_message_2);
    Application.appConfig.configLiveData.observe(getViewLifecycleOwner(), new AutoRenewTextObserver(messageView0, messageView1, messageView2));

    rewardAdInfoLayout = rv.findViewById(R.id.reward_ad_info_linear);
    // The inner panel gets a listener that does nothing, so taps on the content are consumed there
    // and don't reach the backdrop's dismiss handler.
    rv.findViewById(R.id.outer_layout).setOnClickListener(new EmptyClickListener());
    Button mayBeLaterBtn = rv.findViewById(R.id.maybe_later_btn);
    mayBeLaterBtn.setOnClickListener(new MultiActionClickListener(0, this));
    // Touches outside the dialog cancel it only while auto-renew is on.
    dialog.setCanceledOnTouchOutside(com.dalrenex.AppViewModel.autoRenew);
    return rv;
  }

  @Override
  public final void onResume() {
    super.onResume();

    // A new Timer is needed on each resume, because onPause cancels the old one and a cancelled
    // Timer can't schedule tasks again.
    countdownTimer = new Timer();
    TimerTask countdownTask = new TimerTask() {
      public static final int timeOut = 0;

      @Override
      public final void run() {
        try {
          final int placeholderId = PLACEHOLDER_ID;
          mainActivity.runOnUiThread(() -> {
            // The decrement comes first. Starting from 3, the ticks show 2 and then 1, and the
            // third tick brings the value to 0, which takes the else branch.
            if (timeOut < --secondsLeft) {
              counterText.setText(String.valueOf(secondsLeft));
            } else {
              // This cancels the TimerTask and stops further ticks; the Timer itself is kept until
              // onPause.
              cancel();
              // The countdown's end shows the rewarded-interstitial ad, once.
              if (secondsLeft == timeOut) {
                try {
                  checkRewardAdsAndLoad();
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };

    // With zero delay, the first decrement replaces the starting value at once, and one more
    // follows each second.
    countdownTimer.scheduleAtFixedRate(countdownTask, 0L, 1000L);
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Undoes the increment made in onStart.
    mainActivity.retryCount--;
    Fragment o = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
    if (null != o && o instanceof NavHostChild) {
      ((NavHostChild) o).setHostState(2);
    }
    // Stored in whole seconds since the epoch.
    Application.instance.lastOfferCheckSeconds = System.currentTimeMillis() / 1000L;
  }

  /**
   * Looks through the ad managers in up to two passes and shows the first suitable
   * rewarded-interstitial ad, setting verification data on it first. Pass 0 accepts every manager;
   * pass 1 accepts only managers with a positive prioritize value, or with -1 when
   * includeUnprioritized is set.
   */
  public final void checkRewardAdsAndLoad() throws JSONException {
    boolean isRewardLoaded = false;
    read_server_queue_for:
    for (int pass = 0; pass < 2; pass++) {
      for (AdManager adManager : com.dalrenex.AppViewModel.adManagers.getValue()) {
        if (0 == pass || (1 == pass && 0 < adManager.rewardedInterstitialPrioritize) ||
            flags.AdFlags.includeUnprioritized && -1 == adManager.rewardedInterstitialPrioritize) {
          MainActivity activity = mainActivity;
          final String userId = MainActivity.UiNatives.qq();
          final String serverId = MainActivity.UiNatives.zz();
          // In pass 0, a manager whose wasShown() is true is skipped; in pass 1, this value is 1
          // and lets that manager be used again.
          int ssv_integer_second_type = 1 == pass ? 1 : 0;
          // An ad is shown only when the manager isn't disabled, ads are allowed overall, an ad is
          // loaded and no other ad is currently showing.
          if (!adManager.adsDisabled && MainActivity.canShowAds
              && adManager.rewardedInterstitialAd.getValue() != null && !AdFlags.adShowing.getValue()) {
            if (!adManager.wasShown() || ssv_integer_second_type != 0) {
              // The options are set on the ad right before show, so this showing carries the user
              // id and a JSON string with version, type 2, server id and both device ids.
              adManager.rewardedInterstitialAd.getValue().setServerSideVerificationOptions(
                  new ServerSideVerificationOptions.Builder()
                      .setUserId(userId)
                      .setCustomData(new JSONObject().put("app_version_name", "1.7.4")
                          .put("app_version_code", 74).put("type", 2).put("server_id", serverId)
                          .put("id", com.dalrenex.AppViewModel.deviceId.getValue())
                          .put("id2", com.dalrenex.AppViewModel.deviceId2.getValue()).toString())
                      .build());
              RewardedInterstitialAd ad = adManager.rewardedInterstitialAd.getValue();
              ad.show(activity, new RewardListener());
              isRewardLoaded = true;
            }
          }
          // Leaves both loops at the first ad shown, so each call shows at most one ad.
          if (isRewardLoaded) {
            break read_server_queue_for;
          }
        }
      }
    }
    // If no ad was shown, the dialog closes instead of staying at zero.
    if (!isRewardLoaded) {
      mainActivity.dismissRenewDialog();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle();
  }

  @Override
  public final void onPause() {
    // Pausing always closes the dialog and then stops the countdown. Clearing the timer means
    // onResume must build a new one.
    mainActivity.dismissRenewDialog();
    countdownTimer.cancel();
    countdownTimer = null;
    super.onPause();
  }

  @Override
  public final void onStart() {
    super.onStart();
    mainActivity.retryCount++;

    Fragment o = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
    if (null != o && o instanceof NavHostChild) {
      ((NavHostChild) o).onHostResumed();
    }
  }
}
