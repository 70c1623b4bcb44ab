/*
 * Checks the activity's start-up state, with toolbar title, drawer menu, home fragment and server
 * sheet filled from the sample config, and that a drawer item navigates to its screen, closes the
 * drawer and retitles the toolbar.
 */
package com.dalrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.dalrenex.ui.home.HomeFragment;
import com.dalrenex.ui.logs.LogsFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsToolbarDrawerNavHostAndServerSheet() {
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
        Menu drawer = activity.binding.navigationView.getMenu();
        // The drawer must hold seven items, the offers entry among them.
        assertEquals(7, drawer.size());
        assertTrue(drawer.findItem(R.id.nav_offers) != null);
        assertTrue(activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.binding.sheet.root.getVisibility());
        // The sample config yields two servers, with the first selected by default.
        assertEquals(2, activity.binding.sheet.serverList.getAdapter().getItemCount());
        assertEquals("Frankfurt", activity.binding.sheet.selectedServer.name.getText().toString());
    }

    @Test
    public void drawerItemOpensItsScreen() {
        activity.binding.drawerLayout.openDrawer(GravityCompat.START);
        idle(1);
        // performIdentifierAction fires the drawer's item listener as a tap would, so navigation,
        // closing the drawer and the title change all follow from it.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_logs, 0);
        idle(1);
        assertEquals(R.id.nav_logs, activity.navHostController.getCurrentDestination().getId());
        assertTrue(activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) instanceof LogsFragment);
        assertTrue(!activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("Logs", activity.getSupportActionBar().getTitle().toString());
    }
}
