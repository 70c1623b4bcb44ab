/*
 * dump starts a recursive pre-order walk at depth 0 and returns the text it built. Each view gets
 * one line, indented two spaces per level, with children in their order, e.g. "  TextView #title
 * [120x40] "Hi"".
 */
package com.dalrenex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Prints the visible view tree of a window: class, id, size, and the text of every TextView. */
public final class ViewDump {
    private ViewDump() {
    }

    public static String dump(View root) {
        StringBuilder sb = new StringBuilder();
        walk(root, 0, sb);
        return sb.toString();
    }

    private static void walk(View v, int depth, StringBuilder sb) {
        // INVISIBLE and GONE views are left out along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that have no resource entry, such as ids made at
            // run time; the line then simply has no #name.
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
            }
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), depth + 1, sb);
        }
    }
}
