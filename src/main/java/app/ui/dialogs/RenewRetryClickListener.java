/*
 * Click listener that only asks the renew dialog's activity to reconnect; RenewDialog puts it on
 * its outer frame.
 */
package app.ui.dialogs;

import android.view.View;

public final class RenewRetryClickListener  implements View.OnClickListener {
    public final RenewDialog dialog;

    public RenewRetryClickListener(RenewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.mainActivity.reconnect();
    }
}
