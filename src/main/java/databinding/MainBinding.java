/*
 * Inflates the main activity's layout and gathers its drawer, toolbar, navigation view and
 * server-list sheet.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalrenex.R;
import com.google.android.material.navigation.NavigationView;

/** The views of activity_main: drawer, toolbar, navigation view and the server-list sheet. */
public final class MainBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final NavigationView navigationView;
    public final SheetBinding sheet;

    private MainBinding(DrawerLayout rootView, Toolbar toolbar, NavigationView navigationView, SheetBinding sheet) {
        this.rootView = rootView;
        // The layout's root is the drawer, so rootView and drawerLayout are the same object.
        this.drawerLayout = rootView;
        this.toolbar = toolbar;
        this.navigationView = navigationView;
        this.sheet = sheet;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the view stays detached until something
        // adds rootView.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // A missing toolbar or navigation view id leaves a null field. A missing sheet makes
        // SheetBinding.bind throw NullPointerException.
        return new MainBinding((DrawerLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.nav_view), SheetBinding.bind(root.findViewById(R.id.sheet)));
    }
}
