// Stand-in for the compiled name of androidx.transition.Fade: fades its targets in and out.
package u1;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;

public class l_2 extends m_2 {
    @Override
    public Animator onAppear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
    }

    @Override
    public Animator onDisappear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
    }
}
