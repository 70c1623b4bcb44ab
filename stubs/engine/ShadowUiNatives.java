// Stand-in for the tunnel engine's UI calls (MainActivity.UiNatives, native): a Robolectric
// shadow that hands each call to engine.TunnelEngine.
package engine;

import com.dalrenex.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MainActivity.UiNatives.class)
public class ShadowUiNatives {
    @Implementation
    protected static void bb() {
        TunnelEngine.clearLog();
    }

    @Implementation
    protected static int cc() {
        return TunnelEngine.state();
    }

    @Implementation
    protected static int dd() {
        return TunnelEngine.verbosity();
    }

    @Implementation
    protected static void ee(int flag) {
        TunnelEngine.setVerbosity(flag);
    }

    @Implementation
    protected static int ff() {
        return TunnelEngine.timestampFormat();
    }

    @Implementation
    protected static void gg(int value) {
        TunnelEngine.setTimestampFormat(value);
    }

    @Implementation
    protected static MainActivity.BandWidthPerSec[] mm() {
        return TunnelEngine.traffic();
    }

    @Implementation
    protected static long nn() {
        return TunnelEngine.creditEnd();
    }

    @Implementation
    protected static void oo(long value) {
        TunnelEngine.addCredit(value);
    }

    @Implementation
    protected static String qq() {
        return TunnelEngine.userId();
    }

    @Implementation
    protected static String zz() {
        return TunnelEngine.serverId();
    }
}
