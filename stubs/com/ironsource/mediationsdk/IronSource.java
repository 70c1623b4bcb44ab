// Stand-in for the IronSource mediation SDK (an ad service, not rebuilt): keeps the user id and
// the app key it was started with.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    public static String userId;
    public static String appKey;

    private IronSource() {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String key) {
        appKey = key;
    }
}
