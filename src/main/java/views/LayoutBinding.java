/*
 * Holder of a layout's root and three views in the order that the caller chooses.
 */
package views;

import android.view.View;

/** Three views of a layout below its root, in the order that the caller gives. */
public final class LayoutBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;

    public LayoutBinding(View root, View first, View second, View third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
