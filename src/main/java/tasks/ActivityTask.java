/*
 * Runnable that MainActivity keeps, which refreshes the activity when run.
 */
package tasks;

import com.dalrenex.MainActivity;

/** A task held by MainActivity; kind 4 refreshes the activity from the engine's state. */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityTask(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only kind 4 does anything; other kinds make run a no-op.
        if (kind == 4)
            activity.refresh();
    }
}
