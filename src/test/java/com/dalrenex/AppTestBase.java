/*
 * Robolectric base for app tests. Before each test it patches the device networks, resets the
 * engine, the system properties and AppViewModel's static settings, points the app at the sample
 * database document, then starts MainActivity and idles one second. The helpers drive the app as
 * the system would: they advance the main looper's clock, restart the activity, store a one-server
 * document, tap connect with VPN consent given, and pass started service intents to a single
 * ToyVpnService controller. Static state outlives a test in the same process, which is why both
 * startApp and stopApp reset the engine.
 */
package com.dalrenex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.dalrenex.tun.ToyVpnService;
import com.dalrenex.ui.home.HomeFragment;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;

import engine.TunnelEngine;

/** Starts MainActivity as the app does, on the sample database document, with a fresh engine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Replaced by restart, so tests must read activity again after calling it.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        // The networks are patched before the activity starts, so its first network checks already
        // see a link address and a transport.
        giveNetworksTheirLinks();
        // Clears engine state, such as the credit end, that an earlier test may have left.
        TunnelEngine.reset();
        // Every start reads the sample document from this absolute path.
        System.setProperty("database.file", new File("src/test/resources/sample/database.json").getAbsolutePath());
        // Removes the settings that tests set, such as ads.fail, so they do not carry into the
        // next test.
        for (String setting : new String[]{"ads.fail", "update.check", "update.flow", "update.mode", "auto.renew"})
            System.clearProperty(setting);
        // Static fields keep their values across tests, so each one is set back to a fixed
        // starting value.
        AppViewModel.updateFlow = 3;
        AppViewModel.updateMode = 1;
        AppViewModel.autoRenew = false;
        AppViewModel.updateCheckLiveData.setValue(AppViewModel.UpdateCheck.NONE);
        AppViewModel.lastServerIndex = -1;
        // setup creates, starts and resumes the activity, making it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets the start-up work posted to the main looper run.
        idle(1);
    }

    /**
     * Robolectric's device networks have no link properties or capabilities, which a device
     * always has: each gets a LAN address, wifi or cellular as its type says.
     */
    private static void giveNetworksTheirLinks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : cm.getAllNetworks()) {
            LinkProperties links = new LinkProperties();
            try {
                // getByName on a literal address parses it without a lookup; a failure is rethrown
                // unchecked so setup fails at once.
                links.addLinkAddress(new LinkAddress(InetAddress.getByName("192.168.1.23"), 24));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            shadowOf(cm).setLinkProperties(network, links);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            // Any network that is not of type WIFI is given the cellular transport.
            shadowOf(caps).addTransportType(cm.getNetworkInfo(network).getType() == ConnectivityManager.TYPE_WIFI
                    ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
            shadowOf(cm).setNetworkCapabilities(network, caps);
        }
    }

    @After
    public void stopApp() {
        // Destroys the activity and resets the engine again, so a failing test leaves nothing
        // behind.
        controller.pause().stop().destroy();
        TunnelEngine.reset();
    }

    /** Starts the app again, as a new start reads the settings and the stored document. */
    protected void restart() {
        // The old activity is destroyed first, so the new one reads the settings and the stored
        // document as a fresh start does.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idles two seconds, where startApp idles one.
        idle(2);
    }

    protected static void idle(int seconds) {
        // idleFor moves the main looper's clock forward and runs every task that becomes due, and
        // SystemClock follows it. This is what makes the delays the tests measure land on whole
        // seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the next service intent that the app started, as the system would. */
    protected Intent nextServiceIntent() {
        // Removes the next recorded service start; it returns null when there is none.
        return shadowOf(activity).getNextStartedService();
    }

    /**
     * Created by the first runServiceIntent and reused after that, so later intents reach the same
     * service instance.
     */
    protected ServiceController<ToyVpnService> service;

    /** Stores a document whose only server has the given config, as the home screen does. */
    protected void useConfig(String config) throws Exception {
        // The document has one server, id 1, whose config key t1 holds the given JSON; skip_auth
        // is set true. Config text that is not valid JSON throws JSONException here.
        JSONObject doc = new JSONObject().put("name", "Test").put("user_props", new JSONObject().put("skip_auth", true))
                .put("servers", new org.json.JSONArray()
                .put(new JSONObject().put("name", "Test").put("config", "t1").put("id", 1)))
                .put("configs", new JSONObject().put("t1", new JSONObject(config)));
        // Posting the document string acts as if the home screen had stored it, and the idle lets
        // observers react.
        activity.serverConfig.setValue(doc.toString());
        idle(1);
    }

    protected void tapConnectButton() {
        // The cast assumes the home screen is the current destination in the nav host.
        HomeFragment home = (HomeFragment) activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        // Clicking actionButtons goes through HomeClickListener, so it connects or disconnects
        // depending on the current state.
        home.binding.actionButtons.performClick();
        idle(1);
    }

    /** Connects, giving the VPN consent that the system asks for. */
    protected void connect() {
        // A non-null prepare result makes the app ask for consent when connect is tapped.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        tapConnectButton();
        // Set back to null so later prepare calls report that consent is already given.
        ShadowVpnService.setPrepareResult(null);
        // Returns RESULT_OK to the consent request that the tap started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        runServiceIntent();
    }

    /** Runs the service intent that the app sent, as the system would. */
    protected void runServiceIntent() {
        Intent intent = nextServiceIntent();
        if (service == null) service = Robolectric.buildService(ToyVpnService.class, intent).create();
        // Always uses flags 0 and start id 1.
        service.withIntent(intent).startCommand(0, 1);
        idle(1);
    }

}
