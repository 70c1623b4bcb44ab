/*
 * Wraps one SharedPreferences instance, exposed under two field names, with a single editor for
 * string writes.
 */
package app.storage;

import android.content.SharedPreferences;

/** The app's preferences, under the names that its callers use. */
public class PreferenceStore {
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.preferences = prefs;
        // One editor is made here and reused by every put.
        this.editor = prefs.edit();
    }

    public void put(String key, String value) {
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.putString(key, value).commit();
    }
}
