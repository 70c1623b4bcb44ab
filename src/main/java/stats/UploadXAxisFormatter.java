/*
 * X-axis formatter that prints a chart value as seconds back from the newest sample.
 */
package stats;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The time axis: the value counts seconds back from now, so 0 is "now" and 5 is "-5s". */
public class UploadXAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // The value is rounded, so 4.6 prints as "-5s" and 0.4 prints as "now".
        int seconds = Math.round(value);
        return seconds == 0 ? "now" : "-" + seconds + "s";
    }
}
