/*
 * Relays a callback from o7.b_2.a_2 to refresh() on the MainActivity passed in at construction.
 */
package app.callbacks;

import com.dalrenex.MainActivity;

import java.util.ArrayList;

public final class ActivityRefreshCallback implements o7.b_2.a_2 {
    public final MainActivity activity;

    public ActivityRefreshCallback(MainActivity activity) {
        // Held for the callback's whole life; a() invokes refresh on this same instance each time.
        this.activity = activity;
    }

    @Override
    public final void a() {
        MainActivity activity = this.activity;
        ArrayList<Long> excludeIds = MainActivity.pendingIds;
        activity.refresh();
    }
}
