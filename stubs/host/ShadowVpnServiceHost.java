// Host stand-in (the Android device, not rebuilt): Robolectric's VpnService can not protect a
// descriptor (that needs the device's network stack). Here an open descriptor counts as
// protected.
package host;

import android.net.VpnService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

@Implements(VpnService.class)
public class ShadowVpnServiceHost extends ShadowVpnService {
    @Implementation
    protected boolean protect(int socket) {
        // Any number from zero up gives true, even one that is no open socket.
        return socket >= 0;
    }
}
