/*
 * Static lookup from the service's network type codes to their printable names.
 */
package networkname;

/** The names of the service's network types: 1 mobile, 2 wifi, 3 any. */
public final class NetworkTypeNames {
    private NetworkTypeNames() {
    }

    public static String nameOf(int type) {
        switch (type) {
            case 1:
                return "MOBILE";
            case 2:
                return "WIFI";
            default:
                // Any code other than 1 or 2, including 0 and negative values, gives "ANY".
                return "ANY";
        }
    }
}
