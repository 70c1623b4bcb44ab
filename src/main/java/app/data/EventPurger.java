package app.data;

import android.database.sqlite.SQLiteDatabase;

import app.sync.SyncCallback;

public final class EventPurger implements EventStore.Function {
    public final EventStore store;
    public final long cutoffMs;
    public EventPurger(EventStore eventStore, long j) {
        this.store = eventStore;
        this.cutoffMs = j;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = this.store;
        long j = this.cutoffMs;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        int i = 1;
        // The per-transport counts are read with the same cutoff before the delete. The delete
        // must come second, or the rows being counted would already be gone.
        EventStore.consumeCursor(sQLiteDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[]{String.valueOf(j)}), new SyncCallback(i, eventStore));
        // Returns how many event rows older than cutoffMs were removed.
        return Integer.valueOf(sQLiteDatabase.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(j)}));
    }
}
