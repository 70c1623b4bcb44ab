/*
 * On click, collapses the HomeFragment's bottom sheet if it is fully expanded. Nothing happens
 * when another fragment fills the main nav host, when the sheet is null, or when it is in any
 * other state.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalrenex.MainActivity;
import com.dalrenex.R;
import com.dalrenex.ui.home.HomeFragment;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BottomSheetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        // findFragmentById may return null; instanceof is false for null, so no separate check is
        // needed.
        if (fragment instanceof HomeFragment) {
            BottomSheetBehavior behavior = ((HomeFragment) fragment).bottomSheet;
            if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }
}
