/*
 * Robolectric tests on the MainActivity that AppTestBase provides. Each test pushes a value into
 * app state (a LiveData, a counter or an engine call) and checks what the screen or the state
 * shows afterwards. The drawer header follows AppViewModel.supportEmail, and the update prompt
 * follows updateCheckLiveData with a fake Play update manager. The status message follows
 * AppState.configUpdates, and the last test calls NativeUtils helpers after a connect. Values such
 * as supportEmail and updateFlow are set through the class rather than through an instance, so
 * each test writes the ones it depends on before checking.
 */
package com.dalrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Proxy;
import android.net.ProxyInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;

import flags.AdsFlags;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import com.google.firebase.installations.FirebaseInstallations;

public class ObserversTest extends AppTestBase {

    @Test
    public void drawerHeaderShowsTheEmailAndNamesAMissingView() {
        AppViewModel.supportEmail.setValue("help@vpn.example");
        idle(1);
        View header = activity.binding.navigationView.getHeaderView(0);
        assertEquals("help@vpn.example", ((TextView) header.findViewById(R.id.user_email)).getText().toString());

        // With user_name removed from the header, the observer's view lookup fails, and the test
        // expects a NullPointerException whose message gives the full resource name of the missing
        // view.
        View name = header.findViewById(R.id.user_name);
        ((ViewGroup) header).removeView(name);
        try {
            // Calling onChanged directly, instead of going through setValue, makes the exception
            // surface in this thread, where the catch below can see it.
            new NavHeaderObserver(activity).onChanged("other@vpn.example");
            // Reached only if onChanged returns normally; an AssertionError is not a
            // NullPointerException, so it escapes the catch and fails the test.
            throw new AssertionError("no exception");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.dalrenex:id/user_name", e.getMessage());
        }
        ((ViewGroup) header).addView(name);
        AppViewModel.supportEmail.setValue("info@examplevpn.example");
    }

    @Test
    public void updateModesReachTheirBranches() {
        FakeAppUpdateManager updates = new FakeAppUpdateManager(Application.instance);
        // The fake manager now reports an update with available version code 75, so the update
        // observer has something to act on.
        updates.setUpdateAvailable(75);
        Application.instance.appUpdateManager = updates;
        // With updateFlow 2 and the AUTO mode, the test expects the fake manager's immediate flow
        // to be shown.
        AppViewModel.updateFlow = 2;
        AppViewModel.updateCheckLiveData.setValue(AppViewModel.UpdateCheck.AUTO);
        idle(1);
        assertTrue(updates.isImmediateFlowVisible());

        // MANUAL instead shows the restartHelper fragment, whose update button is expected to
        // start an activity with a market details URI for this package.
        AppViewModel.updateCheckLiveData.setValue(AppViewModel.UpdateCheck.MANUAL);
        idle(1);
        assertTrue(activity.restartHelper.isAdded());
        activity.restartHelper.getView().findViewById(R.id.update_now_btn).performClick();
        assertEquals("market://details?id=com.dalrenex", shadowOf(activity).getNextStartedActivity().getDataString());

        // NONE is expected to remove that fragment again.
        AppViewModel.updateCheckLiveData.setValue(AppViewModel.UpdateCheck.NONE);
        idle(1);
        assertFalse(activity.restartHelper.isAdded());
    }

    @Test
    public void anIdChangeSetsTheStatusFromTheInstallationIdUnlessDummy() throws Exception {
        String installationId = FirebaseInstallations.getInstance().getId().getResult();
        AppViewModel.statusMessage.setValue("");
        // Raising configUpdates by one sets the observer off; with no dummy key in extraConfig,
        // the status becomes the installation id and config_val is stored in the lifecycle prefs
        // under defaultConfigName.
        AppState.configUpdates.setValue(AppState.configUpdates.getValue() + 1);
        idle(1);
        assertEquals(installationId, AppViewModel.statusMessage.getValue());
        assertEquals(activity.config_val.toString(), Application.instance.lifecycleHelper.prefs.getString(AppViewModel.defaultConfigName, null));

        // With "dummy": true in extraConfig, the same bump leaves the status at the empty string.
        activity.extraConfig = new JSONObject().put("dummy", true);
        AppViewModel.statusMessage.setValue("");
        AppState.configUpdates.setValue(AppState.configUpdates.getValue() + 1);
        idle(1);
        assertEquals("", AppViewModel.statusMessage.getValue());
    }

    @Test
    public void engineHelpersProtectReadProxiesCertificatesFlagsAndPostUpdates() throws Exception {
        // Before connect() the helper answers false for socket 5, and after connecting it answers
        // true.
        assertFalse(NativeUtils.protectSocket(5));
        // substring(1) drops the opening brace of ConnectTest.CONFIG, so the two flag keys are
        // spliced in ahead of its fields; for a CONFIG of {"a":1} the result is
        // {"flags":6,"flags_value":9,"a":1}.
        useConfig("{\"flags\":6,\"flags_value\":9," + ConnectTest.CONFIG.substring(1));
        connect();
        assertTrue(NativeUtils.protectSocket(5));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("proxy.vpn.example", 3128));
        assertEquals(3128, NativeUtils.Network.getProxyInfo(activity).getPort());
        // The proxy is read once and kept: after the network's proxy moves to port 8080 the helper
        // still reports 3128, until a PROXY_CHANGE_ACTION broadcast has been delivered.
        shadowOf(cm).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("proxy.vpn.example", 8080));
        assertEquals(3128, NativeUtils.Network.getProxyInfo(activity).getPort());
        activity.sendBroadcast(new Intent(Proxy.PROXY_CHANGE_ACTION));
        idle(1);
        assertEquals(8080, NativeUtils.Network.getProxyInfo(activity).getPort());

        byte[][] certificates = NativeUtils.getSSLCertificates();
        assertTrue(certificates.length > 0);
        // generateCertificate throws if the first entry is not an encoded X.509 certificate, so
        // parsing it is the check.
        CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificates[0]));

        // With flags 6 and flags_value 9 from the config, loading is expected to set both AdsFlags
        // switches and the value 9.
        NativeUtils.loadSystemFlags();
        assertTrue(AdsFlags.firstEnabled && AdsFlags.secondEnabled);
        assertEquals(9, AdsFlags.value);

        // stop() does not change the state by itself: it stays CONNECTED until the main looper
        // runs, then becomes NOT_CONNECTED.
        engine.TunnelEngine.stop();
        assertEquals(MainActivity.ConnectionState.CONNECTED, activity.viewModel.connectionStateLiveData.getValue());
        idle(1);
        assertEquals(MainActivity.ConnectionState.NOT_CONNECTED, activity.viewModel.connectionStateLiveData.getValue());
    }
}
