/*
 * Runnable that maps an integer connection code onto MainActivity.ConnectionState and publishes it
 * through the activity view model's LiveData.
 */
package app.callbacks;

import com.dalrenex.MainActivity;

public final class ConnectionStateTask implements Runnable {
    public final MainActivity activity;
    public final int state;

    public ConnectionStateTask(MainActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void run() {
        // 0 gives NOT_CONNECTED, 1 PROCESSING, 2 CONNECTED, and any other value, e.g. -1 or 3,
        // gives INVALID.
        activity.viewModel.connectionStateLiveData.setValue(state != 0
                ? state != 1 ? state != 2
                ? MainActivity.ConnectionState.INVALID
                : MainActivity.ConnectionState.CONNECTED
                : MainActivity.ConnectionState.PROCESSING
                : MainActivity.ConnectionState.NOT_CONNECTED);
    }
}
