/*
 * An Observer that redraws a LogsAdapter each time the observed verbosity changes.
 */
package callbacks;

import androidx.lifecycle.Observer;

import com.dalrenex.ui.logs.LogsAdapter;

/** Kind 6: the log verbosity changed; the list redraws the lines the engine now hands over. */
public final class CallbackListener implements Observer<Integer> {
    public final int kind;
    public final LogsAdapter adapter;

    public CallbackListener(int kind, LogsAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Integer verbosity) {
        // The new value itself is not read; every row is rebound from whatever the adapter holds
        // now.
        adapter.notifyDataSetChanged();
    }
}
