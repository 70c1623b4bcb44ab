/*
 * Click handler for the offers screen's restore button. It switches the screen to state 2, then
 * queues a PostedStepRunnable of kind 6 for when billing is ready.
 */
package com.dalrenex.ui.offers;

import android.view.View;

import app.tasks.PostedStepRunnable;

/** Kind 3: restore, the offers screen asks billing for its purchases again and reloads. */
public final class RestoreClickListener implements View.OnClickListener {
    public final int kind;
    public final OffersFragment fragment;

    public RestoreClickListener(int kind, OffersFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The state switch comes first, so the screen changes at once, before billing answers.
        fragment.showState(2);
        fragment.whenBillingReady(new PostedStepRunnable(6, fragment));
    }
}
