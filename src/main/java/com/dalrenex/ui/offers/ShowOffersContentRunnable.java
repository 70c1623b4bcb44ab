/*
 * A Runnable that switches the offers screen to state 3.
 */
package com.dalrenex.ui.offers;

/** Kind 6: the purchase history is in, so the offers screen shows its content. */
public final class ShowOffersContentRunnable implements Runnable {
    public final int kind;
    public final OffersFragment fragment;

    public ShowOffersContentRunnable(int kind, OffersFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Dropped when binding is null, so it does nothing once the view is gone.
        if (fragment.binding != null) fragment.showState(3);
    }
}
