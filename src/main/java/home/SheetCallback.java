/*
 * Bottom-sheet callback that places the home screen's native ad again once the server sheet
 * settles.
 */
package home;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalrenex.ui.home.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The server sheet's callback: a settled sheet places the home screen's native ad again. */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final HomeFragment fragment;

    public SheetCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only the two settled states refresh the ad; intermediate states such as dragging and
        // settling are ignored.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED)
            fragment.refreshNativeAd();
    }

    /**
     * Slide offsets are not acted on.
     */
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
