/*
 * Y-axis formatter that labels each step of the rate axis by passing the highest rate and the
 * rounded step to formatBytes.
 */
package stats;

import com.dalrenex.ui.statistics.StatisticsFragment;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** The rate axis: step 0 to 4 of the scale that the highest upload rate picks, as "256 KB/s". */
public class UploadYAxisFormatter extends ValueFormatter {
    public final StatisticsFragment fragment;

    public UploadYAxisFormatter(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Subclasses override this to choose which stored rate sets the scale; the download formatter
     * returns lastDownload.
     */
    protected long highest() {
        return fragment.lastUpload;
    }

    @Override
    public String getFormattedValue(float value) {
        // The step is rounded to an int, so 2.0 is passed as 2, and "/s" is appended.
        return StatisticsFragment.formatBytes(highest(), Math.round(value)) + "/s";
    }
}
