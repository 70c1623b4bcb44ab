/*
 * Click handler that, for kind 2, dismisses the update dialog through the dialog's MainActivity.
 */
package common;

import android.view.View;

import app.ui.dialogs.NeedUpdateDialog;

/** Kind 2: a tap outside the optional update dialog dismisses it. */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Other kinds do nothing. For kind 2, target must be a NeedUpdateDialog or the cast
        // throws.
        if (kind == 2)
            ((NeedUpdateDialog) target).mainActivity.dismissUpdateDialog();
    }
}
