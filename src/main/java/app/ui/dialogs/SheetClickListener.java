/*
 * Handles clicks for three behaviours chosen by actionCode. Code 0 resets the NeedInternetDialog's
 * shared counter and shown count, hides and resets its code label and its extra auth layout, and
 * hides the auth layout unless kd returns true for the old counter. Code 1 shows a rewarded ad,
 * unless the reward count has reached its limit; then it shows a toast and closes the renew
 * dialog. Any other code toggles the home sheet between half-expanded and collapsed.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.Transition;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalrenex.Application;
import com.dalrenex.NativeUtils;
import com.dalrenex.ui.home.HomeFragment;

public final class SheetClickListener implements View.OnClickListener {

  public final int actionCode;
  public final Fragment dialogFragment;

  @Override
  public final void onClick(View v) {
    switch (actionCode) {
      case 0: {
        NeedInternetDialog fragment = (NeedInternetDialog) dialogFragment;
        int secondsLeft = NeedInternetDialog.secondsLeft;
        // The value is saved before it is zeroed, because the check below needs the old count.
        int previousSeconds = NeedInternetDialog.secondsLeft;
        NeedInternetDialog.secondsLeft = 0;
        fragment.lastShownSeconds = 0;
        fragment.binding.integrityCode.setVisibility(View.INVISIBLE);
        fragment.binding.integrityCode.setText("[000]");
        Transition transition = new Fade();
        transition.addTarget(fragment.binding.authExtraLayout);
        transition.setDuration(3000L);
        fragment.binding.authExtraLayout.setVisibility(View.GONE);
        if (!NativeUtils.kd(previousSeconds)) {
          fragment.binding.authLayout.setVisibility(View.INVISIBLE);
        }
        break;
      }
      case 1: {
        RenewDialog fragment = (RenewDialog) dialogFragment;
        final int defaultCode = RenewDialog.defaultCode;
        try {
          // A limit of -1 means there is no limit, so the check is skipped.
          if (com.dalrenex.AppViewModel.rewardAdLimit != -1) {
            long rewardAdCount = com.dalrenex.AppViewModel.rewardAdCount;
            int rewardAdLimit = com.dalrenex.AppViewModel.rewardAdLimit;
            // With a limit of 5, a count of 5 or more blocks the ad, while a count of 4 goes on to
            // show it.
            if (rewardAdCount >= rewardAdLimit) {
              // The limit fills the hours slot, padded to two digits, so 5 shows as 05.
              String message = String.format("The RewardAd (%02d hours) limit, try later",
                  Integer.valueOf(rewardAdLimit));
              Toast.makeText(Application.instance, message, Toast.LENGTH_SHORT).show();
              fragment.mainActivity.dismissRenewDialog();
              // Returns before showRewardAd, so no ad is requested.
              return;
            }
          }
          fragment.showRewardAd(true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      default: {
        HomeFragment fragment = (HomeFragment) dialogFragment;
        // From any state other than half-expanded, including expanded, a tap moves the sheet to
        // half-expanded; the next tap collapses it.
        if (fragment.bottomSheet.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
          fragment.bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        } else {
          fragment.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        break;
      }
    }
  }

  public SheetClickListener(int actionCode, Fragment dialogFragment) {
    this.actionCode = actionCode;
    this.dialogFragment = dialogFragment;
  }
}
