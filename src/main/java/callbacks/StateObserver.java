/*
 * An Observer that sets the home screen's floating action button label from the connection state.
 */
package callbacks;

import androidx.lifecycle.Observer;

import com.dalrenex.MainActivity;
import com.dalrenex.R;
import com.dalrenex.ui.home.HomeFragment;

/** Kind 11: the connect button's text follows the connection state. */
public final class StateObserver implements Observer<MainActivity.ConnectionState> {
    public final HomeFragment fragment;
    public final int kind;

    public StateObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(MainActivity.ConnectionState state) {
        if (fragment.binding == null) return;
        // CONNECTED shows disconnect and PROCESSING shows connecting. Every other state, null
        // included, shows connect. Nothing happens while binding is null.
        fragment.binding.actionButtons.setText(state == MainActivity.ConnectionState.CONNECTED ? R.string.disconnect
                : state == MainActivity.ConnectionState.PROCESSING ? R.string.connecting : R.string.connect);
    }
}
