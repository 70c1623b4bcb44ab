/*
 * Sets the loader dialog's message from the first entry of dialog_descriptions.adsLoader in the
 * config JSON.
 */
package app.ui.dialogs;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoaderTextObserver implements Observer<JSONObject> {
  public final TextView textView;

  public LoaderTextObserver(TextView textView) {
    this.textView = textView;
  }

  @Override
  public final void onChanged(JSONObject descriptionsJSON) {
    // If either level is missing, the text stays as it is; an empty array sets an empty string.
    JSONObject jsonDialogDescriptions = descriptionsJSON.optJSONObject("dialog_descriptions");
    if (null == jsonDialogDescriptions) return;
    JSONArray jsonArrayAdLoader = jsonDialogDescriptions.optJSONArray("adsLoader");
    if (null == jsonArrayAdLoader) return;

    try {
      String message = jsonArrayAdLoader.optString(0, "");
      textView.setText(message);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
