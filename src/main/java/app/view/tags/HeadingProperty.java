/*
 * Maps the accessibility heading tag of a View to a Boolean property, reading and writing it
 * through y_2.l_2.
 */
package app.view.tags;

import android.view.View;

import com.dalrenex.R;

import app.view.tags.y_2;

public final class HeadingProperty extends y_2.b_2 {
    public HeadingProperty() {
        super(R.id_2.tag_accessibility_heading, Boolean.class, 0, 28);
    }

    @Override // y_2.b_2
    public final Object b(View view) {
        return y_2.l_2.c(view);
    }

    @Override // y_2.b_2
    public final void c(View view, Object obj) {
        y_2.l_2.g(view, (Boolean) obj);
    }

    /**
     * A change is reported whenever y_2.b_2.a finds the two Booleans unequal.
     */
    @Override // y_2.b_2
    public final boolean f(Object obj, Object obj2) {
        return !y_2.b_2.a((Boolean) obj, (Boolean) obj2);
    }
}
