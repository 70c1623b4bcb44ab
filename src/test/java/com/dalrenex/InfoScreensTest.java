/*
 * Opens the secondary screens through the nav controller and checks what they render from the
 * sample data: the FAQ list with answers that expand on tap, the About contacts and cards, the
 * custom config view following the server selection, and the banner frame of each screen hiding
 * when its ad slot is cleared. Lists are measured and laid out by hand so their rows exist for
 * inspection.
 */
package com.dalrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.dalrenex.ui.about.AboutFragment;
import com.dalrenex.ui.customConfig.CustomConfigFragment;
import com.dalrenex.ui.faq.FaqFragment;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class InfoScreensTest extends AppTestBase {

    /**
     * The unchecked cast takes T from the caller's variable, so a wrong type fails with
     * ClassCastException at the assignment.
     */
    private <T> T open(int destination) {
        activity.navHostController.navigate(destination);
        idle(1);
        return (T) activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
    }

    private static void layOut(View view) {
        // A 4000 px height lets a RecyclerView create every row, so child indices match list
        // positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    @Test
    public void faqListsBuiltInAndConfigQuestionsAndATapShowsTheAnswer() {
        FaqFragment faq = open(R.id.nav_faq);
        RecyclerView list = (RecyclerView) faq.binding.third;
        layOut(list);
        // Four rows in total; the last one is the question taken from the config.
        assertEquals(4, list.getChildCount());
        View last = list.getChildAt(3);
        assertEquals("Which servers are free?", ((TextView) last.findViewById(R.id.txt_question)).getText().toString());
        TextView answer = last.findViewById(R.id.txt_answer);
        // Answers start hidden and the row's click reveals them.
        assertEquals(View.GONE, answer.getVisibility());
        last.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Every server in the list is free to use.", answer.getText().toString());
    }

    @Test
    public void aboutShowsContactsAndCardsOneOpenAtATimeAndViewsThePrivacyUrl() {
        AboutFragment about = open(R.id.nav_about);
        assertEquals("info@examplevpn.example", about.binding.emailText.getText().toString());
        assertEquals("www.examplevpn.example", about.binding.websiteText.getText().toString());
        assertEquals("A simple VPN.", ((TextView) about.descriptionsBinding.descriptionText).getText().toString());
        assertEquals("We keep no logs.", ((TextView) about.privacyBinding.contentText).getText().toString());

        // Expanding terms after privacy must collapse privacy: only one card is open at a time.
        about.binding.expandablePrivacy.expand();
        about.binding.expandableTerms.expand();
        assertFalse(about.binding.expandablePrivacy.isExpanded());
        assertTrue(about.binding.expandableTerms.isExpanded());

        ((Button) about.privacyBinding.actionButton).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://vpn.example/privacy", view.getDataString());
    }

    @Test
    public void customConfigShowsTheSelectedServersConfigAndFollowsTheSelection() throws Exception {
        CustomConfigFragment custom = open(R.id.nav_custom_config);
        TextView text = custom.getView().findViewById(R.id.text_custom_config);
        assertEquals("de1", new JSONObject(text.getText().toString()).getString("server_id"));
        // Selecting the second server must replace the shown config with that server's.
        activity.onServerSelected(1);
        idle(1);
        assertEquals("nl1", new JSONObject(text.getText().toString()).getString("server_id"));
    }

    @Test
    public void aClearedBannerHidesTheAdmobFrameOfEachScreen() {
        AdManager manager = AppViewModel.adManagers.getValue().getFirst();
        // Slots and screens are paired by index, secondBannerAd with FAQ, bannerAd with About and
        // so on; reordering either list breaks the pairing.
        List<MutableLiveData<?>> slots = List.of(manager.secondBannerAd, manager.bannerAd, manager.thirdBannerAd, manager.fourthBannerAd);
        int[][] screens = {{R.id.nav_faq, R.id.admob_faq_banner_ad}, {R.id.nav_about, R.id.admob_about_banner_ad},
                {R.id.nav_logs, R.id.admob_logs_banner_ad}, {R.id.nav_statistics, R.id.admob_stat_banner_ad}};
        for (int i = 0; i < screens.length; i++) {
            View frame = this.<Fragment>open(screens[i][0]).getView().findViewById(screens[i][1]);
            assertEquals(View.VISIBLE, frame.getVisibility());
            // A null value in a slot must hide that screen's banner frame.
            slots.get(i).setValue(null);
            idle(1);
            assertEquals(View.GONE, frame.getVisibility());
        }
    }
}
