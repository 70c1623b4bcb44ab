/*
 * Maps the accessibility pane title tag of a View to a CharSequence property, reading and writing
 * it through y_2.l_2.
 */
package app.view.tags;

import android.text.TextUtils;
import android.view.View;

import com.dalrenex.R;

import app.view.tags.y_2;

public final class PaneTitleProperty extends y_2.b_2 {
    public PaneTitleProperty(Class valueType) {
        super(R.id_2.tag_accessibility_pane_title, valueType, 8, 28);
    }

    @Override // y_2.b_2
    public final Object b(View view) {
        return y_2.l_2.b(view);
    }

    @Override // y_2.b_2
    public final void c(View view, Object obj) {
        y_2.l_2.h(view, (CharSequence) obj);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so null to null is no change, while null against
     * empty text counts as a change.
     */
    @Override // y_2.b_2
    public final boolean f(Object obj, Object obj2) {
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }
}
