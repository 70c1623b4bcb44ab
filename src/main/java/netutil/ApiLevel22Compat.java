/*
 * Static helper that clears the builder's underlying networks, so the tunnel follows the system
 * default; callers need API 22 or later.
 */
package netutil;

import android.net.VpnService;

/** Builder settings from API 22: the tunnel follows the system's default network. */
public final class ApiLevel22Compat {
    private ApiLevel22Compat() {
    }

    public static void configure(VpnService.Builder builder) {
        builder.setUnderlyingNetworks(null);
    }
}
