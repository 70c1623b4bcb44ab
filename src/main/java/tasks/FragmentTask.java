/*
 * Runnable that makes the home fragment handle status 3.
 */
package tasks;

import com.dalrenex.ui.home.HomeFragment;

/** Kind 3: the home screen's refresh after a busy status; the action buttons come back. */
public final class FragmentTask implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public FragmentTask(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not consulted; every run passes 3.
        fragment.handleStatus(3);
    }
}
