/*
 * Looks up a view id under a layout's children, which gives the bindings a search that skips the
 * root.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id below a layout's root, for the bindings that report a missing view by name. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The first child subtree of root that holds the id, or null; root itself is not matched. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        // Children are tried in index order and the first hit wins: if children A and B both hold
        // the id, A's match is returned. A root that is not a ViewGroup, or no match at all, gives
        // null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
