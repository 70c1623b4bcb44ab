/*
 * Copies the fast-server dialog's three lines from
 * dialog_descriptions.needFastServerSubscriptionFragment in the config JSON.
 */
package app.ui.dialogs;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NeedFastServerTextObserver implements Observer<JSONObject> {
  public final TextView line1;
  public final TextView line2;
  public final TextView line3;

  public NeedFastServerTextObserver(TextView messageView0, TextView messageView1, TextView messageView2) {
    this.line1 = messageView0;
    this.line2 = messageView1;
    this.line3 = messageView2;
  }

  @Override
  public final void onChanged(JSONObject descriptionsJSON) {
    JSONObject jsonDialogDescriptions = descriptionsJSON.optJSONObject("dialog_descriptions");
    if (null == jsonDialogDescriptions) return;
    final JSONArray optJSONArray = jsonDialogDescriptions.optJSONArray("needFastServerSubscriptionFragment");
    if (null == optJSONArray) return;

    try {
      // A missing entry falls back to the view's current text. For example, a one-entry array
      // updates line1 and writes line2 and line3 back unchanged.
      line1.setText(optJSONArray.optString(0, line1.getText().toString()));
      line2.setText(optJSONArray.optString(1, line2.getText().toString()));
      line3.setText(optJSONArray.optString(2, line3.getText().toString()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
