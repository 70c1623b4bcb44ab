/*
 * Robolectric tests of the offers screen, reached through the drawer's nav_offers item, a deep
 * link and engine notifications. Before each test, two system properties name the sample offers
 * document and the billing catalogue. Owned purchases are fed through the shared
 * m2.a_2.testPurchases list, which is emptied after each test. openOffers navigates and returns
 * the fragment in the nav host, cards lays out its RecyclerView to get one view per offer, and
 * button and snackbarText read the texts the assertions compare.
 */
package com.dalrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.dalrenex.ui.offers.OffersFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OffersTest extends AppTestBase {

    /**
     * The properties are set again before every test, so a test that points one elsewhere, as the
     * empty-list test does, affects only itself.
     */
    @Before
    public void offersStore() {
        System.setProperty("database.file.promo-store.example", new File("src/test/resources/sample/offers.json").getAbsolutePath());
        System.setProperty("billing.catalogue", new File("src/test/resources/sample/catalogue.json").getAbsolutePath());
    }

    @After
    public void noPurchases() {
        // The list is reached through the class, so a purchase added in one test would otherwise
        // still be owned in the next.
        m2.a_2.testPurchases.clear();
    }

    private OffersFragment openOffers() {
        activity.navHostController.navigate(R.id.nav_offers);
        idle(2);
        // The cast fails with ClassCastException if navigation ended on another screen.
        return (OffersFragment) activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
    }

    /** Each card on screen: its title and its action button. */
    private static List<View> cards(OffersFragment offers) {
        RecyclerView list = offers.binding.offerList;
        // A RecyclerView creates child views only while it is laid out, so without measure and
        // layout getChildCount would be 0; the 4000-pixel height leaves room for every card, since
        // only attached children are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) cards.add(list.getChildAt(i));
        return cards;
    }

    private static String button(View card) {
        return ((Button) card.findViewById(R.id.btn_action)).getText().toString();
    }

    private String snackbarText() {
        // Throws NullPointerException when no snackbar has been shown, since activity.snackbar is
        // then null.
        return ((TextView) activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void listsTheOffersWithTheCataloguesPricesAndBuyingAnswersUnpaid() {
        assertTrue(activity.binding.navigationView.getMenu().findItem(R.id.nav_offers).isVisible());
        OffersFragment offers = openOffers();
        assertEquals(View.VISIBLE, offers.binding.contentLayout.getVisibility());
        List<View> cards = cards(offers);
        // The catalogue supplies the prices: the first card is a subscription at $4.99 and the
        // second a one-time item at $1.99.
        assertEquals(2, cards.size());
        assertEquals("SUBSCRIBE ($4.99)", button(cards.get(0)));
        assertEquals("BUY ($1.99)", button(cards.get(1)));

        // Buying with nothing in testPurchases is expected to end quietly, with no snackbar and no
        // purchase left in progress.
        cards.get(1).findViewById(R.id.btn_action).performClick();
        idle(1);
        assertEquals(null, activity.snackbar);
        assertEquals(null, offers.activePurchase);
    }

    @Test
    public void aPurchasedSubscriptionIsManagedAndABoughtItemGoesToHandlePurchases() throws Exception {
        // purchaseState 1 counts as purchased, so owning sub_month leaves a single card whose
        // action manages the subscription.
        m2.a_2.testPurchases.add(new Purchase("{\"productId\":\"sub_month\",\"purchaseState\":1,\"purchaseToken\":\"t1\"}", "subs"));
        OffersFragment offers = openOffers();
        List<View> cards = cards(offers);
        assertEquals(1, cards.size());
        assertEquals("MANAGE SUBSCRIPTION", button(cards.get(0)));
        assertEquals(View.GONE, offers.binding.fabRestore.getVisibility());
        // performClick runs the listener even though the button is GONE, so restore is exercised
        // and must leave the same screen.
        offers.binding.fabRestore.performClick();
        idle(2);
        assertEquals(View.VISIBLE, offers.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, offers.binding.fabRestore.getVisibility());
        assertEquals("MANAGE SUBSCRIPTION", button(cards(offers).get(0)));

        m2.a_2.testPurchases.clear();
        // An owned one-time item without a purchaseToken; after reloading, its card's action is
        // expected to report failure.
        m2.a_2.testPurchases.add(new Purchase("{\"productId\":\"hours_10\",\"purchaseState\":1}", "inapp"));
        offers.loadOffers();
        idle(2);
        cards(offers).get(1).findViewById(R.id.btn_action).performClick();
        idle(1);
        assertEquals("Purchase failed", snackbarText());
    }

    @Test
    public void anEmptyOffersListAndADatabaseErrorShowTheAlertAndRetryEndsOnTheOffers() throws Exception {
        File empty = File.createTempFile("offers", ".json");
        // An offers list with no entries gives a toast and the alert panel instead of the list.
        Files.writeString(empty.toPath(), "{\"default\":{\"offers\":[]}}");
        System.setProperty("database.file.promo-store.example", empty.getAbsolutePath());
        OffersFragment offers = openOffers();
        assertEquals("No offers available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, offers.binding.alertLayout.getVisibility());

        // The property still names the temp file, so copying the sample into it lets the retry
        // through actionPanel load the offers and hide the loader and the alert.
        Files.copy(new File("src/test/resources/sample/offers.json").toPath(), empty.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        offers.binding.actionPanel.performClick();
        idle(1);
        assertEquals("SUBSCRIBE ($4.99)", button(cards(offers).get(0)));
        assertEquals(View.VISIBLE, offers.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, offers.binding.loaderLayout.getVisibility());
        assertEquals(View.GONE, offers.binding.alertLayout.getVisibility());

        // With the file deleted the load fails, and the test expects the alert to be back and the
        // content hidden.
        empty.delete();
        offers.showState(2);
        idle(1);
        offers.loadOffers();
        idle(1);
        assertEquals(View.VISIBLE, offers.binding.alertLayout.getVisibility());
        assertFalse(offers.binding.contentLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void engineResultsReachCompletedNoAccessAndFailed() {
        // notifyOnUi codes 0, 2 and 7 are expected to give, in that order, the completed snackbar,
        // the logger fragment and the failed snackbar.
        NativeUtils.notifyOnUi(0, 0, "");
        idle(1);
        assertEquals("Purchase completed", snackbarText());
        NativeUtils.notifyOnUi(0, 2, "");
        idle(1);
        assertTrue(activity.logger.isAdded());
        NativeUtils.notifyOnUi(0, 7, "");
        idle(1);
        assertEquals("Purchase failed", snackbarText());
    }

    @Test
    public void theOffersLinkOpensTheOffersScreen() {
        // The base activity is torn down first, so the new one, launched with a VIEW intent on the
        // offers path, is the only one; its nav controller is expected to start at nav_offers.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://vpn.example/offers"))).setup();
        activity = controller.get();
        idle(1);
        assertEquals(R.id.nav_offers, activity.navHostController.getCurrentDestination().getId());
    }
}
