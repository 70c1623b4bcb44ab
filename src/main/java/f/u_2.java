package f;

import com.dalrenex.ui.offers.OffersFragment;

/** Kind 6: after the back-off, the offers screen connects billing again for the same action. */
public final class u_2 implements Runnable {
    public final OffersFragment fragment;
    public final int kind;
    public final Runnable action;

    public u_2(OffersFragment fragment, int kind, Runnable action) {
        this.fragment = fragment;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        fragment.whenBillingReady(action);
    }
}
