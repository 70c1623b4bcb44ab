/*
 * Download chart's Y-axis formatter; it reuses the upload formatting but scales by the fragment's
 * highest download rate.
 */
package stats;

import com.dalrenex.ui.statistics.StatisticsFragment;

/** The download chart's rate axis, scaled by the highest download rate. */
public class DownloadYAxisFormatter extends UploadYAxisFormatter {
    public DownloadYAxisFormatter(StatisticsFragment fragment) {
        super(fragment);
    }

    @Override
    protected long highest() {
        return fragment.lastDownload;
    }
}
