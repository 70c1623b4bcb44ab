/*
 * Observer that copies messages from the service's configuration into the home screen's status
 * line.
 */
package observers;

import androidx.lifecycle.Observer;

import com.dalrenex.ui.home.HomeFragment;

/** Kind 8: a message from the service's configuration shows in the home screen's status line. */
public final class ChangeObserver implements Observer<String> {
    public final HomeFragment fragment;
    public final int kind;

    public ChangeObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String message) {
        // A null or empty message leaves the current status text in place, and nothing is shown
        // while the binding is null.
        if (fragment.binding != null && message != null && !message.isEmpty())
            fragment.binding.configStatus.setText(message);
    }
}
