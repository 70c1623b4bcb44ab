// Stand-in for the compiled name of androidx.transition.Transition: hands on to the served class;
// b(view) adds a target, c is the duration.
package u1;

import android.view.View;

import androidx.transition.Visibility;

public abstract class m_2 extends Visibility {
    public long c = 300;

    public m_2 b(View target) {
        addTarget(target);
        return this;
    }

    @Override
    public long getDuration() {
        return c;
    }
}
