/*
 * A single click handler for four screens, chosen by action. Code 0 closes the auto-renew dialog.
 * Code 1 opens the offers screen and closes the ad dialog. Code 2 collapses the home bottom sheet
 * while disconnected. Any other code acts on an offer row: it starts a purchase when the row has
 * none, or opens the store's subscription page when b() is true. fragmentInternal is an Object
 * because the last case holds a view holder rather than a fragment.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalrenex.MainActivity;
import com.dalrenex.R;
import com.dalrenex.ui.home.HomeFragment;

public final class MultiActionClickListener implements View.OnClickListener {

  public final int action;
  /**
   * Must match the type that the chosen action casts to.
   */
  public final Object fragmentInternal;

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: {
        AutoRenewDialogFragment fragment = (AutoRenewDialogFragment) fragmentInternal;
        final int PLACEHOLDER_ID = AutoRenewDialogFragment.PLACEHOLDER_ID;
        fragment.mainActivity.dismissRenewDialog();
        break;
      }
      case 1: {
        RenewDialog fragment = (RenewDialog) fragmentInternal;
        final int defaultCode = RenewDialog.defaultCode;
        try {
          // Navigation and dismissal share one try block, so if navigation fails the dismissal is
          // skipped and the error is only logged.
          fragment.mainActivity.navHostController.navigate(R.id.nav_offers, null);
          fragment.mainActivity.dismissAdDialog();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      case 2: {
        HomeFragment fragment = (HomeFragment) fragmentInternal;
        // The sheet collapses only when it isn't already collapsed and the state is NOT_CONNECTED;
        // while connected, the tap does nothing.
        if (fragment.bottomSheet.getState() != BottomSheetBehavior.STATE_COLLAPSED &&
            MainActivity.mainActivityInstance.viewModel.connectionStateLiveData.getValue() == MainActivity.ConnectionState.NOT_CONNECTED) {
          fragment.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        break;
      }
      default: {
        com.dalrenex.ui.offers.OffersAdapter.OfferViewHolder viewHolder =
            (com.dalrenex.ui.offers.OffersAdapter.OfferViewHolder) fragmentInternal;
        final int defaultCode = com.dalrenex.ui.offers.OffersAdapter.OfferViewHolder.defaultCode;
        try {
          com.dalrenex.ui.offers.OffersViewModel.Offer offer = viewHolder.offer;
          Purchase purchase = offer.purchase;
          if (purchase == null) {
            // With no purchase yet, the offer goes to the fragment's purchase flow.
            viewHolder.outerAdapter().fragment.launchPurchase(offer);
          } else if (purchase.b()) {
            // The URL carries the offer's SKU and the app package, so the store opens that
            // subscription.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + viewHolder.offer.sku
                    + "&package=com.dalrenex"));
            viewHolder.outerAdapter().fragment.startActivity(intent);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
    }
  }

  public MultiActionClickListener(int action, Object fragmentInternal) {
    this.action = action;
    this.fragmentInternal = fragmentInternal;
  }
}
