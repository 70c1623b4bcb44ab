/*
 * A delayed Runnable whose run checks kind before it does anything; only kind 4 has an effect.
 */
package base;

import com.dalrenex.MainActivity;

/**
 * Runs an action a while after its caller posted it. Kind 4: the service reported an error; once
 * the error has been shown for a moment, the main screen is refreshed from the engine's state.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every other kind does nothing. A null activity instance skips the refresh, so a run that
        // fires after the activity is gone has no effect.
        if (kind == 4 && MainActivity.mainActivityInstance != null)
            MainActivity.mainActivityInstance.refresh();
    }
}
