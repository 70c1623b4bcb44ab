/*
 * Click listener that does nothing; setting it still makes a view clickable, so taps end there.
 */
package app.ui.dialogs;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        /* pass */
    }
}
