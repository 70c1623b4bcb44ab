/*
 * Static holder for the system flags that the engine reports; the class cannot be instantiated,
 * and callers read and write its fields directly.
 */
package flags;

/** The system flags that the engine reports through NativeUtils.loadSystemFlags. */
public final class AdsFlags {
    public static long value = 0;
    public static boolean firstEnabled = false;
    public static boolean secondEnabled = false;
    /** Set while no ad may be shown at all. */
    public static boolean adsDisabled = false;

    private AdsFlags() {
    }
}
