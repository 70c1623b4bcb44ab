/*
 * Static mapping from the service's network type codes to ConnectivityManager type numbers.
 */
package networktype;

import android.net.ConnectivityManager;

/** The service's network type as a ConnectivityManager type: mobile, wifi, and 2 for any. */
public final class NetworkTypes {
    private NetworkTypes() {
    }

    public static int toConnectivityType(int type) {
        switch (type) {
            case 1:
                return ConnectivityManager.TYPE_MOBILE;
            case 2:
                return ConnectivityManager.TYPE_WIFI;
            default:
                // Every code other than 1 or 2 maps to the literal 2, which is neither TYPE_MOBILE
                // (0) nor TYPE_WIFI (1).
                return 2;
        }
    }
}
