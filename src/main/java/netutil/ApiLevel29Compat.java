/*
 * Static helper that marks the tunnel as not metered; setMetered exists only from API 29, so
 * callers must check the level.
 */
package netutil;

import android.net.VpnService;

/** Builder settings from API 29: the tunnel is not metered by itself. */
public final class ApiLevel29Compat {
    private ApiLevel29Compat() {
    }

    public static void configure(VpnService.Builder builder) {
        builder.setMetered(false);
    }
}
