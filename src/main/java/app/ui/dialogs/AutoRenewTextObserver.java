/*
 * Fills the auto-renew dialog's three message lines from the config's
 * dialog_descriptions.autoRenewAccess array, treating each entry as a format pattern with the
 * access duration as its argument.
 */
package app.ui.dialogs;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AutoRenewTextObserver implements Observer<JSONObject> {

  public final TextView line1;
  public final TextView line2;
  public final TextView line3;

  public AutoRenewTextObserver(TextView messageView0, TextView messageView1, TextView messageView2) {
    this.line1 = messageView0;
    this.line2 = messageView1;
    this.line3 = messageView2;
  }

  @Override
  public final void onChanged(JSONObject descriptionsJSON) {
    // If the object or the array is missing, all three lines are left unchanged.
    JSONObject jsonDialogDescriptions = descriptionsJSON.optJSONObject("dialog_descriptions");
    if (null == jsonDialogDescriptions) return;
    final JSONArray jsonArrayAdLoader = jsonDialogDescriptions.optJSONArray("autoRenewAccess");
    if (null == jsonArrayAdLoader) return;

    try {
      // A missing entry becomes an empty string and clears the line. A pattern such as "%d hours"
      // with a duration of 3 gives "3 hours". A pattern that doesn't fit an integer throws, which
      // is only logged and leaves the later lines as they were.
      line1.setText(
          String.format(jsonArrayAdLoader.optString(0, ""),
              Integer.valueOf(flags.AdFlags.accessDuration)));
      line2.setText(
          String.format(jsonArrayAdLoader.optString(1, ""),
              Integer.valueOf(flags.AdFlags.accessDuration)));
      line3.setText(
          String.format(jsonArrayAdLoader.optString(2, ""),
              Integer.valueOf(flags.AdFlags.accessDuration)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
