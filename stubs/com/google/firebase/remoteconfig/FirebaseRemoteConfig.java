// Stand-in for Firebase Remote Config (not served): fetchAndActivate reads the "remote_config"
// object of the local document of localdb.LocalDatabase; getString answers its values as text.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import localdb.LocalDatabase;

import org.json.JSONObject;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private JSONObject active = new JSONObject();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** True when the fetched values differ from the active ones. */
    public Task<Boolean> fetchAndActivate() {
        try {
            JSONObject fetched = LocalDatabase.document(null).optJSONObject("remote_config");
            if (fetched == null) fetched = new JSONObject();
            boolean changed = !fetched.toString().equals(active.toString());
            active = fetched;
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** "" when the key is not set. */
    public String getString(String key) {
        Object value = active.opt(key);
        return value == null ? "" : value.toString();
    }
}
