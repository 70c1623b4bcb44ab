/*
 * Runnable that makes a screen's banner visible again, chosen by kind.
 */
package runnable;

import android.view.View;

import com.dalrenex.ui.faq.FaqFragment;
import com.dalrenex.ui.logs.LogsFragment;

/**
 * Brings a screen's banner back once scrolling has stopped or a new banner arrived: kind 5 the
 * FAQ screen's, kind 6 the logs screen's.
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as Object because the field holds either fragment type; run casts it to the one that
     * kind selects.
     */
    public final Object fragment;

    public RefreshRunnable(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only 5 means the FAQ screen. Every other kind is cast to LogsFragment, and a mismatched
        // pair throws ClassCastException.
        if (kind == 5) {
            FaqFragment faq = (FaqFragment) fragment;
            // A screen whose binding is already null is left alone.
            if (faq.binding != null) faq.binding.second.setVisibility(View.VISIBLE);
        } else {
            LogsFragment logs = (LogsFragment) fragment;
            if (logs.binding != null) logs.binding.admobLogsAdContainer.setVisibility(View.VISIBLE);
        }
    }
}
