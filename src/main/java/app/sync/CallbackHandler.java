package app.sync;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dalrenex.NativeUtils;
import com.dalrenex.ui.logs.LogsAdapter;
import com.dalrenex.ui.logs.LogsFragment;
import com.dalrenex.ui.offers.OffersAdapter;

import app.ui.dialogs.NeedInternetDialog;

import java.util.ArrayList;

import org.json.JSONArray;


/**
 * One class serves several callback interfaces: kind 10 takes the AppSet id for
 * NeedInternetDialog, kind 11 redraws a LogsAdapter on a timestamp-format change, kind 12 keeps one
 * offer card open at a time. target must have the type that its branch casts to.
 */
public final class CallbackHandler implements OnSuccessListener, ExpandableCardView.OnExpandedListener, androidx.lifecycle.Observer {
  public final int kind;
  public final Object target;

  public CallbackHandler(final int kind, final Object self) {
    this.kind = kind;
    this.target = self;
  }

  @Override
  public final void onChanged(final Object logCard) {
    LogsAdapter adapter = (LogsAdapter) target;
    LogsFragment.TimestampFormat format = (LogsFragment.TimestampFormat) logCard;
    ArrayList<?> entries = LogsAdapter.entries;
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void onSuccess(final Object o) {
    switch (kind) {
    default:
      NeedInternetDialog dialog = (NeedInternetDialog) target;
      AppSetIdInfo id_token = (AppSetIdInfo) o;
      int seconds = NeedInternetDialog.secondsLeft;
      dialog.getClass();
      String result = id_token.getId();
      // Missing config keys fall back to " " for the URL and 3 for auth_type. A missing array is
      // sent as an empty JSON array, "[]".
      String s = dialog.mainActivity.userProps.optString("integrity_url", " ");
      JSONArray session = dialog.mainActivity.userProps.optJSONArray("exponentialBackOff");
      if (session == null) session = new JSONArray();
      int idx = NativeUtils.kr(dialog.mainActivity.userProps.optInt("auth_type", 3), result,
              session.toString(), s);

      // 0 shows the content and -1 resets and offers a retry. Any other result changes nothing.
      if (idx == 0)
        dialog.binding.authLayout.setVisibility(View.VISIBLE);
      else if (idx == -1) {
        NeedInternetDialog.secondsLeft = 0;
        dialog.binding.retryButton.setVisibility(View.VISIBLE);
      }
      return;
    }
  }

  @Override
  public final void onExpandChanged(final boolean enabledTrigger) {
    switch (kind) {
    default:
      OffersAdapter.OfferViewHolder holder = (OffersAdapter.OfferViewHolder) target;
      if (enabledTrigger) {
        RecyclerView list = holder.outerAdapter().fragment.binding.offerList;
        // Collapse the previously expanded offer card when another one opens.
        for (int i = 0, end = list.getChildCount(); i < end; i++) {
          OffersAdapter.OfferViewHolder other = (OffersAdapter.OfferViewHolder)
                  list.getChildViewHolder(list.getChildAt(i));

          // Only the previously opened card is collapsed, never this one and never a card whose
          // offer has a purchase.
          if (holder.outerAdapter().query.equals(other.offer.sku) && !holder.offer.sku.equals(
                  other.offer.sku) && other.offer.purchase == null)
            ((ExpandableCardView) other.cardBinding.card).collapse();
        }

        // This offer becomes the remembered open card for the next expand.
        holder.outerAdapter().query = holder.offer.sku;
      } else {
        int allowed = OffersAdapter.OfferViewHolder.VIEW_TYPE;
        holder.getClass();
      }

      return;
    }
  }
}
