package a0;

import com.dalrenex.ui.offers.OffersFragment;

/** Kind 6: the purchase history is in, so the offers screen shows its content. */
public final class a_2 implements Runnable {
    public final int kind;
    public final OffersFragment fragment;

    public a_2(int kind, OffersFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null) fragment.showState(3);
    }
}
