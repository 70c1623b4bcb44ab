/*
 * Handles clicks for three dialog actions picked by actionCode, casting the held fragment to the
 * type that code expects. Code 0 moves from the fast-server dialog to the offers screen and closes
 * the dialog. Code 1 starts an app update, either through the store page or through the Play
 * in-app update flow. Any other code puts the offers fragment into state 2 and queues a step for
 * when billing is ready. If the code and the fragment type don't match, the cast throws when the
 * button is tapped.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.install.model.AppUpdateType;
import com.dalrenex.Application;
import com.dalrenex.R;
import com.dalrenex.ui.offers.OffersFragment;
import app.tasks.PostedStepRunnable;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Selects the branch in onClick and must match the concrete type of dialogFragment, since each
   * branch casts it without checking.
   */
  public final int actionCode;
  public final Fragment dialogFragment;

  @Override
  public final void onClick(View v) {
    switch (actionCode) {
      case 0: {
        NeedFastServerDialogFragment fragment = (NeedFastServerDialogFragment) dialogFragment;
        final int PLACEHOLDER_ID = NeedFastServerDialogFragment.PLACEHOLDER_ID;
        fragment.mainActivity.navHostController.navigate(R.id.nav_offers, null);
        fragment.mainActivity.dismissFastServerDialog();
        break;
      }
      case 1: {
        NeedUpdateDialog fragment = (NeedUpdateDialog) dialogFragment;
        final int defaultCode = NeedUpdateDialog.defaultCode;
        try {
          // A MANUAL update check sends the user to the store listing; any other value starts the
          // in-app update flow instead.
          if (com.dalrenex.AppViewModel.updateCheckLiveData.getValue() == com.dalrenex.AppViewModel.UpdateCheck.MANUAL) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalrenex")));
            // The dialog is closed after opening the store only when updateFlow is 1; for other
            // values it stays up behind the store.
            if (com.dalrenex.AppViewModel.updateFlow == 1) {
              fragment.mainActivity.dismissUpdateDialog();
            }
          } else {
            // The dialog is closed before the flow starts, and this happens even when updateFlow
            // matches neither 1 nor 2 and no flow is started.
            fragment.mainActivity.dismissUpdateDialog();
            int updateType = com.dalrenex.AppViewModel.updateFlow;
            // A value of 1 maps to a flexible update and 2 to an immediate one, each with its own
            // request code so the activity result can tell the two flows apart.
            if (updateType == 1) {
              Application.instance.appUpdateManager.startUpdateFlowForResult(fragment.updateState, AppUpdateType.FLEXIBLE, fragment.mainActivity, 4550);
            } else if (updateType == 2) {
              Application.instance.appUpdateManager.startUpdateFlowForResult(fragment.updateState, AppUpdateType.IMMEDIATE, fragment.mainActivity, 4548);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      default: {
        OffersFragment fragment = (OffersFragment) dialogFragment;
        final int defaultCode = OffersFragment.defaultIndex;
        fragment.showState(2);
        // The step is built with code 6 and the fragment and is handed to whenBillingReady rather
        // than run directly.
        fragment.whenBillingReady(new PostedStepRunnable(6, fragment));
        break;
      }
    }
  }

  public ActionClickListener(int actionCode, Fragment dialogFragment) {
    this.actionCode = actionCode;
    this.dialogFragment = dialogFragment;
  }
}
