// Stand-in for the compiled name of androidx.transition.TransitionManager.
package u1;

import android.view.ViewGroup;

import androidx.transition.TransitionManager;

public final class q_2 {
    private q_2() {
    }

    public static void a(ViewGroup root, m_2 transition) {
        TransitionManager.beginDelayedTransition(root, transition);
    }
}
