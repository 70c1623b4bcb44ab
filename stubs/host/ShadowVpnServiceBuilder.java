// Host stand-in (the Android device, not rebuilt): under Robolectric VpnService.Builder can not
// take String addresses and establish() gives no tun device. This shadow takes the addresses,
// records what the service set up, and hands out a pipe as the tun descriptor.
package host;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** What the last established tunnel was given. */
    public static final List<String> routes = new ArrayList<>();
    public static final List<String> dnsServers = new ArrayList<>();
    public static final List<String> disallowed = new ArrayList<>();
    public static String address;
    public static int mtu;
    /** The pipe that stands in for the tun device: [0] the service's end, [1] the apps' end. */
    public static ParcelFileDescriptor[] lastPipe;

    @RealObject
    private VpnService.Builder real;

    private final List<String> pendingRoutes = new ArrayList<>();
    private final List<String> pendingDns = new ArrayList<>();
    private final List<String> pendingDisallowed = new ArrayList<>();
    private String pendingAddress;
    private int pendingMtu;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) throws Exception {
        pendingAddress = address + "/" + prefixLength;
        return real.addAddress(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) throws Exception {
        pendingRoutes.add(address + "/" + prefixLength);
        return real.addRoute(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) throws Exception {
        pendingDns.add(address);
        return real.addDnsServer(InetAddress.getByName(address));
    }

    @Implementation
    protected VpnService.Builder setMtu(int mtu) {
        // Only recorded, with no check, unlike Android, which throws IllegalArgumentException for
        // an MTU of zero or less.
        pendingMtu = mtu;
        return real;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) {
        // Recorded without looking the package up, unlike Android, which throws
        // NameNotFoundException for an unknown package.
        pendingDisallowed.add(packageName);
        return real;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        routes.clear();
        routes.addAll(pendingRoutes);
        dnsServers.clear();
        dnsServers.addAll(pendingDns);
        disallowed.clear();
        disallowed.addAll(pendingDisallowed);
        address = pendingAddress;
        mtu = pendingMtu;
        // Always a fresh pipe, never null, unlike Android, whose establish() gives null while the
        // app is not prepared.
        lastPipe = ParcelFileDescriptor.createPipe();
        return lastPipe[0];
    }
}
