package observers;

import androidx.lifecycle.r_2;

import com.dalrenex.ui.home.HomeFragment;

/** Kind 8: a message from the service's configuration shows in the home screen's status line. */
public final class ChangeObserver implements r_2<String> {
    public final HomeFragment fragment;
    public final int kind;

    public ChangeObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void l(String message) {
        if (fragment.binding != null && message != null && !message.isEmpty())
            fragment.binding.configStatus.setText(message);
    }
}
