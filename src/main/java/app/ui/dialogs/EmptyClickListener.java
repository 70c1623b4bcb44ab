/*
 * A click handler with no effect; attaching it makes a view consume taps.
 */
package app.ui.dialogs;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View v) {
    final int PLACEHOLDER_ID = AutoRenewDialogFragment.PLACEHOLDER_ID;
  }
}
