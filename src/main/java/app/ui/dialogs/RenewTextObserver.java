/*
 * Fills the renew dialog's four message lines and two button labels from the config's
 * dialog_descriptions.renewAccess array. Entries 0 to 4 are format strings that receive
 * AdFlags.countdownSeconds, and entry 5 is used as is. Missing message entries become empty text,
 * while missing button entries keep the button's current label. Nothing changes when the section
 * or the array is absent.
 */
package app.ui.dialogs;

import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

import flags.AdFlags;

public final class RenewTextObserver implements Observer {
    public final TextView message0;
    public final TextView message1;
    public final TextView message2;
    public final TextView message3;

    public final Button renewButton;
    public final Button buyTimeButton;

    public RenewTextObserver(TextView message0, TextView message1, TextView message2, TextView message3, Button renewButton, Button buyTimeButton) {
        this.message0 = message0;
        this.message1 = message1;
        this.message2 = message2;
        this.message3 = message3;
        this.renewButton = renewButton;
        this.buyTimeButton = buyTimeButton;
    }

    @Override
    public void onChanged(Object object) {
        // The value must be a non-null JSONObject; this cast and the lookup below sit outside the
        // try.
        JSONObject config = (JSONObject) object;
        JSONObject messages = config.optJSONObject("dialog_descriptions");
        if (messages != null) {
            JSONArray texts = messages.optJSONArray("renewAccess");
            if (texts != null) {
                try {
                    // With entry "%d s" and countdownSeconds 30, the text is "30 s". A bad format
                    // spec throws and is caught below, leaving the views after it unchanged.
                    message0.setText(String.format(texts.optString(0, ""), AdFlags.countdownSeconds));
                    message1.setText(String.format(texts.optString(1, ""), AdFlags.countdownSeconds));
                    message2.setText(String.format(texts.optString(2, ""), AdFlags.countdownSeconds));
                    message3.setText(String.format(texts.optString(3, ""), AdFlags.countdownSeconds));
                    //and finally the buttons
                    renewButton.setText(String.format(texts.optString(4, renewButton.getText().toString()), AdFlags.countdownSeconds));
                    // Not formatted, so a "%" in this entry shows literally.
                    buyTimeButton.setText(texts.optString(5, buyTimeButton.getText().toString()));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
