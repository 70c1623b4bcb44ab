/*
 * A click handler whose branches only read a constant, so the view it is attached to absorbs taps
 * without effect.
 */
package app.ui.dialogs;

import android.view.View;

public final class SimpleClickListener implements View.OnClickListener {

  public final int code;

  public SimpleClickListener(int code) {
    this.code = code;
  }

  @Override
  public final void onClick(View v) {
    switch (code) {
      case 0: {
        final int PLACEHOLDER_ID = NeedFastServerDialogFragment.PLACEHOLDER_ID;
        break;
      }
      default: {
        final int defaultCode = NeedUpdateDialog.defaultCode;
        break;
      }
    }
  }
}
