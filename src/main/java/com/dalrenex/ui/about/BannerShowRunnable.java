/*
 * A Runnable that makes the About screen's banner layout visible again.
 */
package com.dalrenex.ui.about;

import android.view.View;

import com.dalrenex.ui.about.AboutFragment;

/** Kind 4: the About screen's banner comes back once scrolling has stopped or a banner arrived. */
public final class BannerShowRunnable implements Runnable {
    public final int kind;
    public final AboutFragment fragment;

    public BannerShowRunnable(int kind, AboutFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skipped while binding is null, so a run that lands after the view is destroyed touches
        // nothing.
        if (fragment.binding != null) fragment.binding.bannerContentLayout.setVisibility(View.VISIBLE);
    }
}
