package app.data;

import android.database.Cursor;

import app.metrics.MetricsWindow;

/**
 * Reads only the first cursor row; column 0 is paired with the context id given at construction.
 */
public final class RowIdMapper implements EventStore.Function {
    public final long contextId;
    public RowIdMapper(long j) {
        this.contextId = j;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new MetricsWindow(cursor.getLong(0), this.contextId);
    }
}
