/*
 * Robolectric tests of the ad flow, built on AppTestBase, which starts MainActivity before each
 * test. Each test idles one second first so start-up ad loading finishes. The tests drive
 * navigation, lifecycle moves and dialogs, then check AdManager's LiveData, its fail counter, the
 * shown-ad log and the engine's credit end. Time passes only through idle, so every delay is
 * measured in whole simulated seconds.
 */
package com.dalrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import engine.TunnelEngine;
import flags.AdFlags;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTestBase {

    @Test
    public void startInitialisesAdsAndNavigationShowsTheInterstitialThenReloadsIt() {
        // One second of idling lets start-up create the single AdManager and load its ads.
        idle(1);
        assertEquals(1, AppViewModel.adManagers.getValue().size());
        AdManager manager = AppViewModel.adManagers.getValue().getFirst();
        assertTrue(MainActivity.autoStartDone);
        // The mediation user id must be the engine's qq value.
        assertEquals(MainActivity.UiNatives.qq(), IronSource.userId);
        InterstitialAd first = manager.interstitialAd.getValue();
        assertNotNull(first);
        assertNotNull(manager.bannerAd.getValue());

        // Navigating to the FAQ screen shows the loader dialog and then the interstitial that
        // start-up loaded.
        activity.navHostController.navigate(R.id.nav_faq);
        idle(1);
        assertTrue(activity.loaderDialog.isAdded());
        assertFalse(AdFlags.adShowing.getValue());
        // After one second the shown interstitial has been replaced by a newly loaded one, and no
        // ad is still showing.
        assertNotSame(first, manager.interstitialAd.getValue());
        assertNotNull(manager.interstitialAd.getValue());
        // Four more seconds let the loader dialog finish and be cleared to null.
        idle(4);
        assertEquals(null, activity.loaderDialog);
    }

    @Test
    public void comingBackShowsTheAppOpenAdOnceAndLoadsAnother() {
        idle(1);
        AdManager manager = AppViewModel.adManagers.getValue().getFirst();
        AppOpenAd first = manager.appOpenAd.getValue();
        assertNotNull(first);
        // Pausing, stopping, restarting, starting and resuming the activity acts as leaving the
        // app and coming back.
        controller.pause().stop().restart().start().resume();
        idle(1);
        // Exactly one "The AppOpenAd was shown." log under tag "TAG" proves the ad was shown once,
        // not once for each lifecycle step.
        assertEquals(1, ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The AppOpenAd was shown.")).count());
        assertNotSame(first, manager.appOpenAd.getValue());
        assertNotNull(manager.appOpenAd.getValue());
    }

    @Test
    public void failedLoadsAreRetriedAfterDoublingDelaysUpTo64Seconds() {
        idle(1);
        // Setting the property after start-up leaves the first loads successful; only loads
        // started after it fail.
        System.setProperty("ads.fail", "true");
        AdManager manager = AppViewModel.adManagers.getValue().getFirst();
        activity.navHostController.navigate(R.id.nav_faq);
        List<Integer> retryAfter = new ArrayList<>();
        // since counts seconds since the last change of the fail counter; count starts at the
        // current value.
        int count = manager.interstitialFailCount, since = 0;
        // The loop stops after 8 intervals or 300 seconds. The expected intervals add up to 191
        // seconds, which fits under the bound.
        for (int second = 0; second < 300 && retryAfter.size() < 8; second++) {
            idle(1);
            since++;
            if (manager.interstitialFailCount != count) {
                // The first failure seen has no earlier failure to measure from, so its interval
                // is skipped.
                if (count > 0) retryAfter.add(since);
                count = manager.interstitialFailCount;
                since = 0;
            }
        }
        // The delay doubles from 1 second and stays at 64 once it gets there, so the list ends 32,
        // 64, 64.
        assertEquals(List.of(1, 2, 4, 8, 16, 32, 64, 64), retryAfter);
        assertEquals(null, manager.interstitialAd.getValue());
    }

    @Test
    public void aStaleAdGivesWayToTheNextManagersFreshOneForNavigationRenewAndAutoRenew() throws Exception {
        idle(1);
        // A second AdManager loads its own interstitial, rewarded and rewarded-interstitial ads
        // and is appended after the one from start-up.
        AdManager stale = AppViewModel.adManagers.getValue().getFirst(), fresh = new AdManager(Application.instance);
        // Without this the new manager would not load anything.
        fresh.adsDisabled = false;
        fresh.loadInterstitialAd();
        fresh.loadRewardedAd();
        fresh.loadRewardedInterstitialAd();
        AppViewModel.adManagers.getValue().add(fresh);
        idle(1);
        // A loaded time of minus the lifetime puts each stale ad a full lifetime or more in the
        // past, whatever the clock reads.
        stale.interstitialLoadedAt = stale.rewardedLoadedAt = stale.rewardedInterstitialLoadedAt = -AdManager.AD_LIFETIME_MS;
        InterstitialAd staleInterstitial = stale.interstitialAd.getValue(), freshInterstitial = fresh.interstitialAd.getValue();
        RewardedAd staleRewarded = stale.rewardedAd.getValue();

        activity.navHostController.navigate(R.id.nav_faq);
        idle(5);
        // Navigation leaves the stale interstitial unused and shows the fresh manager's, which is
        // then reloaded.
        assertSame(staleInterstitial, stale.interstitialAd.getValue());
        assertNotSame(freshInterstitial, fresh.interstitialAd.getValue());

        activity.showRenewDialog();
        idle(1);
        // Tapping renew should use the fresh rewarded ad, which leaves the stale one in place.
        activity.navController.getView().findViewById(R.id.renew_btn).performClick();
        idle(1);
        assertSame(staleRewarded, stale.rewardedAd.getValue());
        long renewed = TunnelEngine.creditEnd();
        // Renewing grants one hour past the current elapsed time, checked to within 1000 ms.
        assertEquals(SystemClock.elapsedRealtime() + 3600_000L, renewed, 1000);

        activity.showAutoRenewDialog();
        idle(1);
        // Auto-renew adds exactly one more hour to the credit end set by the renewal.
        activity.sessionManager.checkRewardAdsAndLoad();
        idle(1);
        assertEquals(renewed + 3600_000L, TunnelEngine.creditEnd());
    }
}
