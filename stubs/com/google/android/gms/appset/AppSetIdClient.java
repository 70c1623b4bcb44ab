// Stand-in for the app-set id client of Play services (not reachable here): the id is made once
// on this device and kept in the app's preferences, scoped to the app.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task<AppSetIdInfo> getAppSetIdInfo();
}
