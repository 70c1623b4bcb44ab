/*
 * Publishes a prepared offer list to the offers view model when run.
 */
package app.tasks;

import com.dalrenex.ui.offers.OffersFragment;
import com.dalrenex.ui.offers.OffersViewModel;

import java.util.ArrayList;

/** Kind 6: the offers, with their purchases, go to the offers screen's list. */
public final class UiTask implements Runnable {
    public final OffersFragment fragment;
    public final int kind;
    public final ArrayList<OffersViewModel.Offer> offers;

    public UiTask(OffersFragment fragment, int kind, ArrayList<OffersViewModel.Offer> offers) {
        this.fragment = fragment;
        this.kind = kind;
        this.offers = offers;
    }

    @Override
    public void run() {
        // setValue must run on the main thread, so this task has to be run there.
        fragment.viewModel.offers.setValue(offers);
    }
}
