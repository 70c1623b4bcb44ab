/*
 * Handles two MainActivity callbacks. A drawer selection closes the drawers and runs a
 * DrawerItemTask for the chosen item id 100 ms later. The m2.h_2 callback passes purchases to
 * handlePurchases when the result's field a is 0.
 */
package app.callbacks;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.dalrenex.MainActivity;

import java.util.List;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener, m2.h_2 {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        boolean selected = false;
        try {
            int id = item.getItemId();
            activity.binding.drawerLayout.closeDrawers();
            activity.binding.drawerLayout.postDelayed(new DrawerItemTask(activity, id), 100);
            selected = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns false only if closing or posting threw; NavigationView then leaves the item
        // unselected.
        return selected;
    }

    @Override
    public final void b(m2.d_2 result, List purchases) {
        if (result.a == 0) {
            activity.handlePurchases(purchases);
        }
    }
}
