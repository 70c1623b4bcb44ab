/*
 * Click listener shared by two home-screen views and told apart by kind. Kind 1 expands the
 * fragment's server bottom sheet. Every other kind toggles the connection through MainActivity,
 * based on the current connection state.
 */
package home;

import android.view.View;

import com.dalrenex.MainActivity;
import com.dalrenex.ui.home.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Kind 0: the connect button; it connects while not connected and disconnects otherwise. Kind 1:
 * the selected server row opens the server list.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The activity is read from the static instance on each click instead of being kept in a
        // field.
        MainActivity activity = MainActivity.mainActivityInstance;
        // Kind 1 never looks at the connection state.
        if (kind == 1) {
            fragment.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (activity.viewModel.connectionStateLiveData.getValue() == MainActivity.ConnectionState.NOT_CONNECTED
                || activity.viewModel.connectionStateLiveData.getValue() == MainActivity.ConnectionState.INVALID) {
            // NOT_CONNECTED and INVALID both start a connection. Any other state, including a null
            // LiveData value, falls through to disconnect.
            activity.connect();
        } else {
            activity.disconnect();
        }
    }
}
