/*
 * Drives the VPN connect flow end to end under Robolectric: each test loads a config JSON, starts
 * the tunnel through the activity, runs the queued service intent, then checks the connection
 * state, the snackbar text or what the shadow VPN builder recorded. The builder's recorded values
 * are static fields, so each assertion reads whatever the most recently established tunnel wrote.
 * Failure cases share one helper that expects NOT_CONNECTED plus an exact snackbar message.
 */
package com.dalrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;


import host.ShadowVpnServiceBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowVpnService;

public class ConnectTest extends AppTestBase {

    static final String CONFIG = "{\"server_id\":\"t1\","
            + "\"tun\":{\"ip\":\"10.8.0.2\",\"netmask\":\"255.255.255.0\",\"mtu\":1400},"
            + "\"dns\":{\"primary\":\"10.8.0.1\",\"secondary\":\"9.9.9.9\",\"route_dns\":true},"
            + "\"gateway\":[{\"ip\":\"203.0.113.5\",\"subnet\":32,\"route\":true},"
            + "{\"ip\":\"198.51.100.20\",\"subnet\":32,\"route\":false,\"excludedPackages\":[\"com.example.banking\"]}]}";

    private MainActivity.ConnectionState state() {
        return activity.viewModel.connectionStateLiveData.getValue();
    }

    private String snackbarText() {
        return ((TextView) activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void consentThenStartConnectsWithTheConfigsRoutesAndDisconnectStops() throws Exception {
        useConfig(CONFIG);
        Intent consent = new Intent("consent");
        // A non-null prepare result makes VpnService.prepare report that consent is still needed,
        // so the tap must launch this intent instead of starting the service; it is reset to null
        // before the result arrives so the retry sees consent as granted.
        ShadowVpnService.setPrepareResult(consent);
        tapConnectButton();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(consent, asked);
        ShadowVpnService.setPrepareResult(null);
        // Delivering RESULT_OK is what queues the TOY.START intent peeked on the next line; the
        // service itself only runs at runServiceIntent.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);

        Intent start = shadowOf(activity).peekNextStartedService();
        assertEquals("TOY.START", start.getAction());
        assertEquals("t1", new JSONObject(start.getStringExtra("config")).getString("server_id"));
        runServiceIntent();

        assertEquals(MainActivity.ConnectionState.CONNECTED, state());
        assertEquals(1400, ShadowVpnServiceBuilder.mtu);
        assertEquals("10.8.0.2/24", ShadowVpnServiceBuilder.address);
        assertEquals(java.util.Arrays.asList("10.8.0.1", "9.9.9.9"), ShadowVpnServiceBuilder.dnsServers);
        assertEquals(java.util.Arrays.asList("com.example.banking"), ShadowVpnServiceBuilder.disallowed);
        // The routed gateway may appear as its own /32 or fall inside a wider recorded route;
        // either satisfies the check.
        assertTrue(ShadowVpnServiceBuilder.routes.contains("203.0.113.5/32") || covered("203.0.113.5"));
        // The gateway with route false must lie outside every recorded route, while an ordinary
        // public address must be covered, so general traffic enters the tunnel except toward that
        // gateway.
        assertTrue(!covered("198.51.100.20"));
        assertTrue(covered("8.8.8.8"));

        // A second tap while connected must queue TOY.STOP instead of a new start.
        tapConnectButton();
        Intent stop = shadowOf(activity).peekNextStartedService();
        assertEquals("TOY.STOP", stop.getAction());
        runServiceIntent();
        assertEquals(MainActivity.ConnectionState.NOT_CONNECTED, state());
    }

    /** Whether a recorded route covers the address. */
    private static boolean covered(String ip) {
        long address = netutil.Cidr.ipToLong(ip);
        for (String route : ShadowVpnServiceBuilder.routes) {
            String[] parts = route.split("/");
            // Every recorded route must have the "address/length" form; a string without a slash
            // would throw here.
            int len = Integer.parseInt(parts[1]);
            long mask = len == 0 ? 0 : (0xffffffffL << (32 - len)) & 0xffffffffL;
            if ((netutil.Cidr.ipToLong(parts[0]) & mask) == (address & mask)) return true;
        }
        return false;
    }

    /**
     * A failed start must leave the state NOT_CONNECTED and show the given text exactly in the
     * snackbar.
     */
    private void assertStartFailsWith(String config, String error) throws Exception {
        useConfig(config);
        connect();
        assertEquals(MainActivity.ConnectionState.NOT_CONNECTED, state());
        assertEquals(error, snackbarText());
    }

    @Test
    public void aConfigWithoutGatewayConnectsPastANetworkThatWentAway() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the capabilities of the first network simulates a network that went away before
        // connecting.
        shadowOf(cm).setNetworkCapabilities(cm.getAllNetworks()[0], null);
        // Cuts CONFIG just before the gateway array and closes the object, keeping the tun and dns
        // sections intact.
        useConfig(CONFIG.substring(0, CONFIG.indexOf(",\"gateway\"")) + "}");
        connect();
        assertEquals(MainActivity.ConnectionState.CONNECTED, state());
    }

    @Test
    public void configErrorMessageIsShown() throws Exception {
        assertStartFailsWith("{\"error_msg\":\"Server full\"}", "Server full");
    }

    @Test
    public void configWithoutTunIsRejected() throws Exception {
        assertStartFailsWith("{\"dns\":{\"primary\":\"10.8.0.1\",\"route_dns\":true}}",
                "Invalid configuration,Connect to the internet and obtain new config");
    }

    @Test
    public void emptyConfigIsRejected() throws Exception {
        useConfig("{}");
        // Calls startTunnel directly and then blanks the config extra on the queued intent, so the
        // service's own empty-config check runs; its message differs from the activity-side
        // rejection above.
        activity.startTunnel();
        Intent intent = shadowOf(activity).peekNextStartedService();
        intent.putExtra("config", "");
        runServiceIntent();
        assertEquals("Invalid Configurations", snackbarText());
        assertEquals(MainActivity.ConnectionState.NOT_CONNECTED, state());
    }

    @Test
    public void wrongNetworkTypeIsRejected() throws Exception {
        // Inserts allowedNetwork right after server_id so the rest of CONFIG stays valid; the test
        // expects the current network not to satisfy WIFI.
        assertStartFailsWith(CONFIG.replace("\"server_id\":\"t1\",", "\"server_id\":\"t1\",\"allowedNetwork\":\"WIFI\","),
                "Please use WIFI Network");
    }

    @Test
    public void revokeIsReported() throws Exception {
        useConfig(CONFIG);
        connect();
        assertEquals(MainActivity.ConnectionState.CONNECTED, state());
        // onRevoke is invoked on the running service directly; idle(2) lets the resulting state
        // change and snackbar reach the UI.
        service.get().onRevoke();
        idle(2);
        assertEquals("VPN IS REVOKED", snackbarText());
        assertEquals(MainActivity.ConnectionState.NOT_CONNECTED, state());
    }
}
