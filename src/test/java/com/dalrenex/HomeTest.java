/*
 * Checks the home screen and its server bottom sheet against the sample config: server selection,
 * the connect button label and timer, naming of duplicate servers, selection surviving recreation,
 * and behaviour when the config document is missing at start and appears later. The document path
 * comes from the database.file system property, so pointing it at a file that does not exist yet
 * simulates an unreachable config until the sample is copied in.
 */
package com.dalrenex;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrenex.ui.home.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    /**
     * The home screen is whatever fragment the nav host currently holds; the cast fails if another
     * screen is open.
     */
    private HomeFragment home() {
        return (HomeFragment) activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
    }

    private View row(int position) {
        RecyclerView list = activity.binding.sheet.serverList;
        // RecyclerView creates child views only after measure and layout; a 2000 px height fits
        // every row, so child index equals adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void showsTheConfigPicksTheSecondServerConnectsWithTheTimerAndDisconnects() {
        assertEquals("Sample servers", home().binding.configStatus.getText().toString());
        home().bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Row 1 is the second server; choosing it must mark it selected, show its name and
        // collapse the sheet.
        row(1).performClick();
        idle(1);
        assertTrue(activity.viewModel.serversLiveData.getValue().get(1).selected);
        assertEquals("Amsterdam", activity.binding.sheet.selectedServer.name.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, home().bottomSheet.getState());

        connect();
        assertEquals(MainActivity.ConnectionState.CONNECTED, activity.viewModel.connectionStateLiveData.getValue());
        assertEquals("Disconnect", home().binding.actionButtons.getText().toString());
        String before = home().binding.timerText.getText().toString();
        // The timer counts down from one hour, so depending on whether a second has passed it
        // reads 01:00:00 or 00:59:xx; idle(3) must then change it.
        assertTrue(before, before.startsWith("00:59:") || before.equals("01:00:00"));
        idle(3);
        assertNotEquals(before, home().binding.timerText.getText().toString());

        tapConnectButton();
        runServiceIntent();
        assertEquals(MainActivity.ConnectionState.NOT_CONNECTED, activity.viewModel.connectionStateLiveData.getValue());
        assertEquals("Connect", home().binding.actionButtons.getText().toString());
    }

    @Test
    public void twoEqualServersShowTheSecondAsDuplicate() throws Exception {
        // Two identical entries: the second must be shown with a " (2)" suffix.
        activity.serverConfig.setValue("{\"name\":\"Twins\",\"servers\":[{\"name\":\"A\",\"config\":\"k\",\"id\":7},{\"name\":\"A\",\"config\":\"k\",\"id\":7}],\"configs\":{}}");
        idle(1);
        assertEquals("A", ((TextView) row(0).findViewById(R.id.server_name)).getText().toString());
        assertEquals("A (2)", ((TextView) row(1).findViewById(R.id.server_name)).getText().toString());
    }

    @Test
    public void thePickedServerStaysWhenTheActivityIsRecreated() throws Exception {
        home().bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        row(1).performClick();
        // Recreation destroys the old activity, so the field is re-read from the controller before
        // checking the kept selection and the server id used to connect.
        controller.recreate();
        activity = controller.get();
        idle(2);
        assertEquals("Amsterdam", activity.binding.sheet.selectedServer.name.getText().toString());
        connect();
        assertEquals("nl1", engine.TunnelEngine.serverId());
    }

    /** Starts the app again on a document that is not there yet, and returns where it is stored. */
    private File startWithoutConfig() throws Exception {
        // Creating and then deleting a temp file yields a unique path that does not exist yet.
        File document = File.createTempFile("database", ".json");
        document.delete();
        System.setProperty("database.file", document.getAbsolutePath());
        restart();
        return document;
    }

    @Test
    public void connectTappedBeforeTheConfigConnectsOnceItArrives() throws Exception {
        File document = startWithoutConfig();
        tapConnectButton();
        assertTrue(activity.wifiState_.isAdded());
        // Copying the sample in makes the config available; idle(2) gives the app time to pick it
        // up and continue the connect that was tapped earlier.
        Files.copy(new File("src/test/resources/sample/database.json").toPath(), document.toPath());
        idle(2);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        runServiceIntent();
        assertEquals(MainActivity.ConnectionState.CONNECTED, activity.viewModel.connectionStateLiveData.getValue());
        assertFalse(activity.wifiState_.isAdded());
        idle(5);
        // No further service intent may follow: the pending connect runs only once.
        assertNull(nextServiceIntent());
        document.delete();
    }

    @Test
    public void anUnreachableConfigShowsTheFailureAndIsFetchedAgain() throws Exception {
        File document = startWithoutConfig();
        // Before the document exists the status shows the failure text, and it changes to the
        // config name once the file is fetched again.
        assertEquals("Internet connection required", home().binding.configStatus.getText().toString());

        Files.copy(new File("src/test/resources/sample/database.json").toPath(), document.toPath());
        idle(2);
        assertEquals("Sample servers", home().binding.configStatus.getText().toString());
        document.delete();
    }
}
