/*
 * Holder of the description card's inner views and the visibility value for its text.
 */
package v4;

import android.view.View;

/** The description card's inner view: its layout and text. */
public final class DescriptionsBinding {
    public final View root;
    public final View layout;
    public final View descriptionText;
    /**
     * An int stored as it was passed; this holder applies it to no view.
     */
    public final int textVisibility;

    public DescriptionsBinding(View root, View layout, View descriptionText, int textVisibility) {
        this.root = root;
        this.layout = layout;
        this.descriptionText = descriptionText;
        this.textVisibility = textVisibility;
    }
}
