/*
 * Makes a view transparent at once and queues a fade to full opacity on the view's message queue.
 */
package anim;

import android.view.View;

/**
 * Fades its target views in from transparent over duration milliseconds once they are shown; add
 * the target, set the duration, then make the target visible.
 */
public class ViewTransition {
    public long duration = 300;

    public ViewTransition addTarget(View target) {
        target.setAlpha(0f);
        // duration is read when the posted task runs, not now, so a duration set right after
        // addTarget still applies.
        target.post(() -> target.animate().alpha(1f).setDuration(duration));
        return this;
    }
}
