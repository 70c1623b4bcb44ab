/*
 * Binds the home layout by looking up each id under the root's children and throwing when one is
 * missing. A layout change therefore fails when the view is bound, not later.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.ViewBinder;

import com.dalrenex.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The views of fragment_home, under the ids of the home layout that app.binding.ServerListBinding
 * names too; a missing view is reported by its id.
 */
public final class FragmentHomeBinding {
    public final CoordinatorLayout root;
    public final TextView configStatus;
    public final ConstraintLayout timerLayout;
    public final TextView timerText;
    public final ConstraintLayout addTimeButton;
    public final TemplateView mediumAdView;
    public final TemplateView smallAdView;
    public final FrameLayout overlay;
    public final ExtendedFloatingActionButton actionButtons;
    public final LinearLayout adAnchor;

    private FragmentHomeBinding(View view) {
        // The root itself must be a CoordinatorLayout, or this cast throws ClassCastException.
        root = (CoordinatorLayout) view;
        configStatus = find(view, R.id.status_bar_config);
        timerLayout = find(view, R.id.timer_layout);
        timerText = find(view, R.id.txt_earned_time);
        addTimeButton = find(view, R.id.add_time_btn_linear);
        mediumAdView = find(view, R.id.admob_home_native_ad_medium);
        smallAdView = find(view, R.id.admob_home_native_ad_small);
        overlay = find(view, R.id.grey_out_bg);
        actionButtons = find(view, R.id.fab);
        adAnchor = find(view, R.id.native_ad_content_linear_layout);
        // The add-time button is looked up, so it must exist, but it is not kept. Setting it
        // non-clickable keeps the button itself from taking taps.
        Button addTime = find(view, R.id.btn_add_time);
        addTime.setClickable(false);
    }

    private static <T extends View> T find(View root, int id) {
        View found = ViewBinder.findChildViewById(root, id);
        // The message ends with the id's full resource name, for example com.dalrenex:id/fab for
        // the fab lookup.
        if (found == null)
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        // The cast is unchecked, so a view of the wrong type surfaces as ClassCastException where
        // the result is assigned to a field.
        return (T) found;
    }

    public static FragmentHomeBinding bind(View view) {
        return new FragmentHomeBinding(view);
    }
}
