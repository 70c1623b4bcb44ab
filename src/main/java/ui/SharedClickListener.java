/*
 * Click listener for the add-time button that opens MainActivity's renew dialog.
 */
package ui;

import android.view.View;

import com.dalrenex.MainActivity;

/** The add-time button: it offers the renew dialog, where time is added. */
public final class SharedClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final SharedClickListener INSTANCE = new SharedClickListener();

    @Override
    public void onClick(View v) {
        MainActivity.mainActivityInstance.showRenewDialog();
    }
}
