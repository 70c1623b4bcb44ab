/*
 * A Runnable that refreshes the main screen through MainActivity's static instance when flag is
 * true.
 */
package callbacks;

import com.dalrenex.MainActivity;

/** The engine's state changed: with flag set, the main screen refreshes from it. */
public final class PostUpdateRunnable implements Runnable {
    public final boolean flag;

    public PostUpdateRunnable(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        // With flag false, or with no live activity instance, run returns without doing anything.
        if (flag && MainActivity.mainActivityInstance != null)
            MainActivity.mainActivityInstance.refresh();
    }
}
