/*
 * Dispatches on kind to one deferred UI action and casts target to the class that kind expects. A
 * target of another class throws ClassCastException when the task runs.
 */
package app.tasks;

import android.view.View;

import com.alespero.expandablecardview.ExpandableCardView;
import com.dalrenex.MainActivity;
import com.dalrenex.R;
import com.dalrenex.tun.ToyVpnService;
import com.dalrenex.ui.offers.OffersAdapter;
import com.dalrenex.ui.offers.OffersFragment;
import com.dalrenex.ui.statistics.StatisticsFragment;

/**
 * The app's posted steps: kind 2, a start link to /offers opens the offers screen; kind 3, the
 * engine could not take the tunnel, so the service reports the failed start; kind 4 opens a
 * purchased offer's card; kind 5 shows the offers screen's alert state; kind 6 brings the
 * statistics screen's banner back.
 */
public final class UiStepRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiStepRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Kind 2 ignores target and uses the nav controller of the static MainActivity
                // instance.
                MainActivity.mainActivityInstance.navHostController.navigate(R.id.nav_offers);
                break;
            case 3:
                ((ToyVpnService) target).broadcastError("Vpn Service start failed");
                break;
            case 4:
                ((ExpandableCardView) ((OffersAdapter.OfferViewHolder) target).cardBinding.card).expand();
                break;
            case 5:
                ((OffersFragment) target).showState(1);
                break;
            // Kind 6 and every unlisted kind land here.
            default:
                StatisticsFragment statistics = (StatisticsFragment) target;
                // When the fragment's binding is null this step does nothing.
                if (statistics.binding != null) statistics.binding.bannerStatAdContentLinearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
