package store;

/** Held by MainActivity; no job uses it yet. */
public final class DataStore {
}
