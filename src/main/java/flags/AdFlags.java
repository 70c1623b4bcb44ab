/*
 * Static ad settings and shared ad state, holding these defaults from class load until something
 * overwrites them. adShowing is LiveData, so screens can observe it, and it starts false. The
 * plain fields cannot be observed, so readers see a change only on their next read.
 */
package flags;

import androidx.lifecycle.MutableLiveData;

/** Ad settings and the showing state that the ad screens share. */
public final class AdFlags {
    /** True while a full-screen ad is on screen. */
    public static MutableLiveData<Boolean> adShowing = new MutableLiveData<>(false);
    /** An interstitial may follow a change of screen. */
    public static boolean adOnNavigation = true;
    /** Managers that set no priority (-1) count as prioritized on the second pass. */
    public static boolean includeUnprioritized = false;
    /** A required update that stopped the tunnel connects again. */
    public static boolean reconnectOnUpdate = false;
    public static boolean testMode = false;
    /** Seconds that the renew dialogs count down. */
    public static int countdownSeconds = 10;
    /** Hours of access that a reward grants. */
    public static int accessDuration = 1;

    private AdFlags() {
    }
}
