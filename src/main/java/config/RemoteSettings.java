/*
 * Static defaults that config handling can overwrite: both ad refresh delays start at 30 and the
 * timer starts shown.
 */
package config;

/** Settings that the shared and per-path configs carry. */
public final class RemoteSettings {
    /** Seconds between the two native-ad refresh steps. */
    public static int rd1 = 30;
    public static int rd2 = 30;
    /** Whether the home screen shows the time credit. */
    public static boolean timerEnabled = true;

    private RemoteSettings() {
    }
}
