/*
 * A Runnable that hands the same action to whenBillingReady again, so a retry repeats the original
 * request.
 */
package com.dalrenex.ui.offers;

/** Kind 6: after the back-off, the offers screen connects billing again for the same action. */
public final class BillingRetryRunnable implements Runnable {
    public final OffersFragment fragment;
    public final int kind;
    public final Runnable action;

    public BillingRetryRunnable(OffersFragment fragment, int kind, Runnable action) {
        this.fragment = fragment;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        // The action passes through unchanged, so the request that ran first is the one tried
        // again.
        fragment.whenBillingReady(action);
    }
}
