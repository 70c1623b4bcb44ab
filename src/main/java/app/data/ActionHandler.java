package app.data;

import app.sorting.KindComparator;
import app.storage.PreferenceStore;
import app.tasks.UiTask;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dalrenex.AppViewModel;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.ui.offers.OffersFragment;
import com.dalrenex.ui.offers.OffersSnapshot;
import com.dalrenex.ui.offers.OffersViewModel;

import java.util.Collections;

/**
 * target and argument are cast to a different type in each method. Each construction site must
 * pass the types that the method it will serve expects. Kind 5 takes the installation id for a
 * UserIdObserver, whose argument is the count of configs applied.
 */
public final class ActionHandler implements OnSuccessListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onSuccess(Object result) {
        Object observer = target;
        Integer configCount = (Integer) argument;
        String installationId = (String) result;
        observer.getClass();
        AppViewModel.statusMessage.setValue(installationId);
        // The status message is always updated, but the config is stored only when the count
        // argument is positive.
        if (configCount > 0) {
            PreferenceStore store = Application.instance.lifecycleHelper;
            String config = MainActivity.mainActivityInstance.config_val.toString();
            store.getClass();
            store.put(AppViewModel.defaultConfigName, config);
        }
    }

    public final void applyPurchases(m2.d_2 response) {
        OffersFragment offersFragment = (OffersFragment) this.target;
        Purchase purchase = (Purchase) this.argument;
        offersFragment.getClass();
        // Only response code 0 attaches purchases and refreshes the UI; other codes leave
        // everything untouched.
        if (response.a == 0) {
            for (OffersViewModel.Offer offer : offersFragment.shownOffers) {
                // An offer is given this purchase when any of the purchase's SKUs equals its sku.
                for (String sku : purchase.a()) {
                    if (offer.sku.equals(sku)) {
                        offer.purchase = purchase;
                    }
                }
            }
            OffersSnapshot offersSnapshot = new OffersSnapshot(offersFragment);
            Collections.sort(offersSnapshot, new KindComparator(3));
            // The sorted snapshot is handed to the UI thread, where fragment views must be
            // updated.
            offersFragment.hostActivity.runOnUiThread(new UiTask(offersFragment, 6, offersSnapshot));
        }
    }

    public ActionHandler(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
