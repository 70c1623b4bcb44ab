/*
 * A click handler whose branches only read a static value, so a click is consumed and does nothing
 * visible.
 */
package app.ui.dialogs;

import android.view.View;

public final class SimpleClickListener2 implements View.OnClickListener {

  public final int code;

  public SimpleClickListener2(int code) {
    this.code = code;
  }

  @Override
  public final void onClick(View v) {
    switch (code) {
      case 0: {
        int secondsLeft = NeedInternetDialog.secondsLeft;
        break;
      }
      default: {
        final int defaultCode = RenewDialog.defaultCode;
        break;
      }
    }
  }
}
