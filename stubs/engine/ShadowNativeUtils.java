// Stand-in for the tunnel engine's calls from Java (NativeUtils' natives): a Robolectric shadow
// that hands each call to engine.TunnelEngine.
package engine;

import com.dalrenex.NativeUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeUtils.class)
public class ShadowNativeUtils {
    @Implementation
    protected static boolean a(int fd, byte[] config) {
        return TunnelEngine.take(fd, config);
    }

    @Implementation
    protected static boolean b() {
        return TunnelEngine.start();
    }

    @Implementation
    protected static void c() {
        TunnelEngine.stop();
    }

    @Implementation
    protected static void d(boolean revoked) {
        TunnelEngine.release(revoked);
    }

    @Implementation
    protected static void e() {
        TunnelEngine.record(TunnelEngine.INFO, "Access refreshed");
        NativeUtils.postUpdate(true);
    }

    @Implementation
    protected static void h() {
        TunnelEngine.record(TunnelEngine.DEBUG, "Engine ready");
        TunnelEngine.applySettings();
    }

    @Implementation
    protected static void k(int priority, String tag, String msg) {
        TunnelEngine.log(priority, tag, msg);
    }

    @Implementation
    protected static String kt() {
        return TunnelEngine.accountId();
    }

    @Implementation
    protected static int ks(String purchase) {
        return TunnelEngine.verifyPurchase(purchase);
    }

    @Implementation
    protected static int kr(int authType, String appSetId, String backoff, String url) {
        return TunnelEngine.authenticate(authType, appSetId, backoff, url);
    }

    @Implementation
    protected static long[] kq(boolean isTimer) {
        return TunnelEngine.systemFlags(isTimer);
    }

    @Implementation
    protected static void ke(int op, String event, int status) {
        TunnelEngine.tokenResult(op, event, status);
    }

    @Implementation
    protected static boolean kd(int previous) {
        return TunnelEngine.retry(previous);
    }
}
