// Stand-in for the app-set id client of Play services (not reachable here): the id is made once
// on this device and kept in the app's preferences, scoped to the app.
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class AppSet {
    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return () -> {
            SharedPreferences prefs = context.getSharedPreferences("appset", Context.MODE_PRIVATE);
            String id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("id", id).apply();
            }
            return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
        };
    }
}
