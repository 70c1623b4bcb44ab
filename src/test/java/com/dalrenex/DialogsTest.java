/*
 * Exercises the app's dialogs: in-app update prompts driven by the Play Core FakeAppUpdateManager,
 * the need-internet and token-failure dialogs, and the renew, auto-renew and fast-server prompts
 * that tie rewarded ads to tunnel credit. Update and ad behaviour is selected through system
 * properties, which must be set before restart() so the recreated activity sees them. Each dialog
 * fragment is reached through an activity field and checked through isAdded, isCancelable and the
 * text in its view. Credit is read from TunnelEngine.creditEnd before and after an action to
 * measure exactly how much time it added.
 */
package com.dalrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import app.ui.dialogs.NeedInternetDialog;
import engine.TunnelEngine;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends AppTestBase {

    /**
     * Replaced on every startWith; tests query it for flow state, so it must be the same instance
     * installed on Application.instance.
     */
    private FakeAppUpdateManager updates;

    /** Starts the app again on the given settings, with the library's fake update manager offering an update or not. */
    private void offerUpdate(String check, int flow, int mode) {
        startWith(check, flow, mode, true);
    }

    private void startWith(String check, int flow, int mode, boolean storeOffers) {
        updates = new FakeAppUpdateManager(Application.instance);
        // setUpdateAvailable takes an available version code; without this call the fake store
        // reports no update and only the settings can open the dialog.
        if (storeOffers) updates.setUpdateAvailable(75);
        Application.instance.appUpdateManager = updates;
        System.setProperty("update.check", check);
        System.setProperty("update.flow", String.valueOf(flow));
        System.setProperty("update.mode", String.valueOf(mode));
        // Restarting after the manager and properties are in place makes the new activity run its
        // update check with them.
        restart();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void optionalUpdateDismissesOnAnOutsideTapAndDownloadedUpdateRestarts() {
        // With these settings the update dialog is optional: a tap on its outer layout removes it.
        offerUpdate("NONE", 1, 1);
        assertTrue(activity.restartHelper.isAdded());
        activity.restartHelper.getView().findViewById(R.id.outer_outer_layout).performClick();
        idle(1);
        assertFalse(activity.restartHelper.isAdded());

        // The test relies on applyAutoMode showing the dialog again so its update button can start
        // the flexible flow.
        Application.applyAutoMode(activity, true, false);
        idle(1);
        activity.restartHelper.getView().findViewById(R.id.update_now_btn).performClick();
        idle(1);
        assertTrue(updates.isConfirmationDialogVisible());
        // The fake moves the flexible flow through acceptance, download start and completion in
        // that order; completion is what makes the app post the "Update downloaded." snackbar.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        idle(1);
        View bar = activity.getWindow().getDecorView();
        assertEquals("Update downloaded.", text(bar, com.google.android.material.R.id.snackbar_text));
        // The snackbar action asks the manager to complete the update, which the fake reports as
        // its install splash screen being visible.
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle(1);
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void theEngineSettingsOpenTheUpdateDialogOrStartTheFlowThatTheyName() {
        // With no update offered by the store, MANUAL still opens the dialog; its button opens the
        // store listing by market link and dismisses the dialog.
        startWith("MANUAL", 1, 1, false);
        assertEquals("An update is available", text(activity.restartHelper.getView(), R.id.dialog_title));
        activity.restartHelper.getView().findViewById(R.id.update_now_btn).performClick();
        idle(1);
        assertEquals("market://details?id=com.dalrenex", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.restartHelper.isAdded());

        // AUTO with these numbers starts the immediate flow at once, with no dialog tap needed.
        offerUpdate("AUTO", 2, 1);
        assertTrue(updates.isImmediateFlowVisible());
    }

    @Test
    public void requiredUpdateCannotBeDismissedAndStopsTheTunnel() throws Exception {
        // These settings make the dialog required: not cancelable, with its own title.
        offerUpdate("NONE", 2, 2);
        assertFalse(activity.restartHelper.isCancelable());
        assertEquals("A required update is available", text(activity.restartHelper.getView(), R.id.dialog_title));
        useConfig(ConnectTest.CONFIG);
        connect();
        // Once a tunnel is up, a required update must stop it, seen as a TOY.STOP service intent.
        Application.applyAutoMode(activity, true, false);
        idle(1);
        assertEquals("TOY.STOP", shadowOf(activity).getNextStartedService().getAction());
    }

    @Test
    public void needInternetProceedsWithSkipAuthAndOtherwiseShowsTheIntegrityRefusal() throws Exception {
        // A null message stands for a config not yet fetched, so connect opens wifiState_; setting
        // the message afterwards lets the pending connect go on to the toast, the consent request
        // and TOY.START.
        activity.messageLiveData.setValue(null);
        activity.connect();
        idle(1);
        assertTrue(activity.wifiState_.isAdded());
        activity.messageLiveData.setValue("Sample servers");
        idle(1);
        assertEquals("Configuration successful fetched", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        assertEquals("TOY.START", shadowOf(activity).getNextStartedService().getAction());

        activity.dismissDialog(activity.wifiState_);
        // An empty userProps makes the same connect end in the refusal text and code shown in the
        // dialog, and no service intent is queued.
        activity.userProps = new JSONObject();
        activity.connect();
        idle(2);
        NeedInternetDialog dialog = activity.wifiState_;
        assertTrue(dialog.binding.txtAuthTodo.getText().toString().contains("TRY AGAIN LATER"));
        assertEquals("[001]", dialog.binding.integrityCode.getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedService());
    }

    @Test
    public void tokenFailedIsBlocking() {
        // This result must open dialogHost as a blocking dialog: not cancelable, and a tap on its
        // outer layout leaves it added.
        NativeUtils.dispatchResult(2, "nonce");
        idle(1);
        assertTrue(activity.dialogHost.isAdded());
        assertFalse(activity.dialogHost.isCancelable());
        View view = activity.dialogHost.getView();
        assertEquals("Device not supported", text(view, R.id.dialog_title));
        assertEquals("Line 9", text(view, R.id.txt_message_9));
        view.findViewById(R.id.outer_outer_layout).performClick();
        idle(1);
        assertTrue(activity.dialogHost.isAdded());
    }

    @Test
    public void renewEarnsTheRewardOrBuysTime() throws Exception {
        connect();
        idle(1);
        // The ad is captured before renewing so its server-side verification options can be
        // checked afterwards.
        RewardedAd ad = AppViewModel.adManagers.getValue().getFirst().rewardedAd.getValue();
        long creditBefore = TunnelEngine.creditEnd();
        activity.showRenewDialog();
        idle(1);
        assertEquals("Your time is up", text(activity.navController.getView(), R.id.txt_message_0));
        activity.navController.getView().findViewById(R.id.renew_btn).performClick();
        idle(1);
        // Renewing adds exactly 3,600,000 ms, one hour, to the credit end.
        assertEquals(creditBefore + 3600_000L, TunnelEngine.creditEnd());
        assertEquals(MainActivity.UiNatives.qq(), ad.getServerSideVerificationOptions().getUserId());
        // The ad's custom data names the selected server, here the default first one.
        assertTrue(new JSONObject(ad.getServerSideVerificationOptions().getCustomData()).getString("server_id").equals("de1"));

        activity.showRenewDialog();
        idle(1);
        // Buy time navigates to the offers screen and dismisses the renew dialog.
        activity.navController.getView().findViewById(R.id.buy_time_btn).performClick();
        idle(1);
        assertEquals(R.id.nav_offers, activity.navHostController.getCurrentDestination().getId());
        assertFalse(activity.navController.isAdded());
    }

    @Test
    public void renewWithoutAFilledAdToastsOnceAndLaterAdsAddNoTime() throws Exception {
        // While this property is set ad loads fail; it is cleared further down so later loads can
        // succeed.
        System.setProperty("ads.fail", "true");
        connect();
        // The first pass taps renew with no ad filled; the second reopens the dialog so a renew
        // button exists for the tap measured below.
        for (int watch = 0; watch < 2; watch++) {
            activity.showRenewDialog();
            idle(1);
            if (watch == 0) activity.navController.getView().findViewById(R.id.renew_btn).performClick();
        }
        long creditBefore = TunnelEngine.creditEnd();
        while (nextServiceIntent() != null) ;
        int toasts = ShadowToast.shownToastCount();
        activity.navController.getView().findViewById(R.id.renew_btn).performClick();
        idle(40);
        // Exactly one extra toast, the not-filled message, and exactly one TOY.STOP must follow
        // that tap.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Reward Ad is not filled, try after some minutes", ShadowToast.getTextOfLatestToast());
        int stops = 0;
        for (Intent intent; (intent = nextServiceIntent()) != null; ) if ("TOY.STOP".equals(intent.getAction())) stops++;
        assertEquals(1, stops);
        System.clearProperty("ads.fail");
        // Ads may load once the property is cleared, yet the credit end must not move: a late ad
        // adds no time.
        idle(70);
        assertEquals(creditBefore, TunnelEngine.creditEnd());
    }

    @Test
    public void withAutoRenewTheEndOfTheCreditOpensItsCountdownThatEndsInTheAdAndTime() throws Exception {
        System.setProperty("auto.renew", "true");
        restart();
        // credit_seconds of 2 makes the credit run out within the idle(3) below, which must open
        // the auto-renew dialog.
        useConfig(ConnectTest.CONFIG.replace("{\"server_id\":\"t1\",", "{\"server_id\":\"t1\",\"credit_seconds\":2,"));
        connect();
        idle(3);
        assertTrue(activity.sessionManager.isAdded());
        // The countdown is checked against real elapsed time, so the test sleeps instead of only
        // idling the looper.
        Thread.sleep(5500);
        idle(1);
        // The new credit end must be one hour from now, within a 1000 ms tolerance.
        assertEquals(android.os.SystemClock.elapsedRealtime() + 3600_000L, TunnelEngine.creditEnd(), 1000);
    }

    @Test
    public void autoRenewCountsDownAndMaybeLaterDismisses() throws Exception {
        activity.showAutoRenewDialog();
        idle(1);
        View view = activity.sessionManager.getView();
        assertEquals("An ad will add 1 hour(s) of time.", text(view, R.id.txt_message_1));
        int start = Integer.parseInt(text(view, R.id.counter_txt));
        Thread.sleep(2200);
        idle(1);
        // After about two seconds of real time the shown counter must be lower than its starting
        // value.
        assertTrue(Integer.parseInt(text(view, R.id.counter_txt)) < start);
        view.findViewById(R.id.maybe_later_btn).performClick();
        idle(1);
        assertFalse(activity.sessionManager.isAdded());
    }

    @Test
    public void needFastServerSubscribeOpensOffers() {
        // Subscribe in this dialog must open the offers screen and remove logger.
        activity.showNoAccess();
        idle(1);
        assertEquals("Fast servers", text(activity.logger.getView(), R.id.txt_message_0));
        activity.logger.getView().findViewById(R.id.subscribe).performClick();
        idle(1);
        assertEquals(R.id.nav_offers, activity.navHostController.getCurrentDestination().getId());
        assertFalse(activity.logger.isAdded());
    }
}
