/*
 * Runs one deferred action on target, chosen by kind. target is cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException when the task runs.
 */
package app.tasks;

import com.dalrenex.MainActivity;
import com.dalrenex.ui.offers.OffersFragment;

/**
 * The app's posted steps: kind 5 closes the ad loader dialog of MainActivity; for the offers
 * screen, kind 6 loads the offers and kinds 7 and 8 show its alert state.
 */
public final class PostedStepRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostedStepRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((MainActivity) target).hideLoaderDialog();
                break;
            case 6:
                ((OffersFragment) target).loadOffers();
                break;
            // Kinds 7 and 8, and any kind other than 5 or 6, call showState(1).
            default:
                ((OffersFragment) target).showState(1);
                break;
        }
    }
}
