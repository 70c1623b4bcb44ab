/*
 * Copies the first ten entries of the config's dialog_descriptions.incompatible array into the
 * title and nine message views, in order. Missing entries set empty text, and nothing changes when
 * the section or the array is absent. Entries are shown as plain text, with no formatting.
 */
package app.ui.dialogs;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TokenFailedTextObserver  implements Observer {
    public final TextView title;
    public final TextView message1;
    public final  TextView message2;
    public final  TextView message3;
    public final  TextView message4;
    public final  TextView message5;
    public final  TextView message6;
    public final  TextView message7;
    public final  TextView message8;
    public final TextView message9;

    public TokenFailedTextObserver(TextView title, TextView message1, TextView message2, TextView message3, TextView message4, TextView message5, TextView message6, TextView message7, TextView message8, TextView message9) {
        this.title = title;
        this.message1 = message1;
        this.message2 = message2;
        this.message3 = message3;
        this.message4 = message4;
        this.message5 = message5;
        this.message6 = message6;
        this.message7 = message7;
        this.message8 = message8;
        this.message9 = message9;
    }

    @Override
    public void onChanged(Object object) {
        // The value must be a non-null JSONObject; the cast and lookup are outside the try.
        JSONObject config = (JSONObject) object;
        JSONObject descriptions = config.optJSONObject("dialog_descriptions");
        if (descriptions != null) {
            JSONArray texts = descriptions.optJSONArray("incompatible");
            if (texts != null) {
                try {
                    // The "" fallback means a short array blanks the rest: with 4 entries, the
                    // title and messages 1 to 3 are filled and messages 4 to 9 are emptied.
                    // Non-string entries appear in their string form.
                    title.setText(texts.optString(0, ""));
                    message1.setText(texts.optString(1, ""));
                    message2.setText(texts.optString(2, ""));
                    message3.setText(texts.optString(3, ""));
                    message4.setText(texts.optString(4, ""));
                    message5.setText(texts.optString(5, ""));
                    message6.setText(texts.optString(6, ""));
                    message7.setText(texts.optString(7, ""));
                    message8.setText(texts.optString(8, ""));
                    message9.setText(texts.optString(9, ""));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
