/*
 * Observer that turns the per-second byte counts into the statistics screen's upload and download
 * charts. It finds the highest rate in each direction and stores both on the fragment, where the
 * Y-axis formatters read them. It scales every point into the range 0 to 4 of the scale that
 * scaleTop picks, and labels each chart with the newest second's rate.
 */
package observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalrenex.MainActivity;
import com.dalrenex.ui.statistics.StatisticsFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

/**
 * Kind 8: the measured byte counts become the two charts. Each value is drawn on the 0 to 4
 * scale of its chart's axis, whose top is the scale that the highest rate picks.
 */
public final class ChartDataObserver implements Observer<MainActivity.BandWidthPerSec[]> {
    public final int kind;
    public final StatisticsFragment fragment;

    public ChartDataObserver(int kind, StatisticsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** The top of the axis scale for a highest rate, in bytes a second. */
    public static long scaleTop(long highest) {
        // The fixed tops run from 64 KiB to 16 MiB, doubling except for the first step. For
        // example, a highest rate of 100000 picks 262144, and 0 picks 65536, so the division below
        // never divides by zero.
        for (long top : new long[]{65536, 262144, 524288, 1048576, 2097152, 4194304, 8388608, 16777216})
            if (highest < top) return top;
        // Above 16 MiB, highest + 1 is rounded up to a multiple of 1024, so the top always stays
        // above the highest rate. For example, 20000000 gives 20000768.
        return ((highest + 1) + 1023) & -1024;
    }

    @Override
    public void onChanged(MainActivity.BandWidthPerSec[] secs) {
        // Nothing is drawn without a binding or with a null array.
        if (fragment.binding == null || secs == null) return;
        // The maxima start at 0, so an empty array keeps both scales at 65536 and draws empty
        // charts.
        long up = 0, down = 0;
        for (MainActivity.BandWidthPerSec sec : secs) {
            up = Math.max(up, sec.bytesOut);
            down = Math.max(down, sec.bytesIn);
        }
        // These fields are the highest rates that UploadYAxisFormatter and DownloadYAxisFormatter
        // pass to formatBytes.
        fragment.lastUpload = up;
        fragment.lastDownload = down;
        ArrayList<Entry> upload = new ArrayList<>(), download = new ArrayList<>();
        for (int i = 0; i < secs.length; i++) {
            // The x value is the number of seconds back from the newest entry: the last element
            // gets 0, which the X axis prints as "now", and the first gets length - 1.
            float x = secs.length - 1 - i;
            // For example, 131072 bytes against a top of 262144 gives 4 × 0.5 = 2.0, the middle of
            // the axis. The multiplication is done in float, so small values keep their fraction.
            upload.add(new Entry(x, 4f * secs[i].bytesOut / scaleTop(up)));
            download.add(new Entry(x, 4f * secs[i].bytesIn / scaleTop(down)));
        }
        ((LineChart) fragment.binding.uploadChart).setData(new LineData(new LineDataSet(upload, "Upload")));
        ((LineChart) fragment.binding.downloadChart).setData(new LineData(new LineDataSet(download, "Download")));
        // The labels show the last element, the newest second, not the maximum; an empty array
        // shows 0.
        long lastUp = secs.length == 0 ? 0 : secs[secs.length - 1].bytesOut;
        long lastDown = secs.length == 0 ? 0 : secs[secs.length - 1].bytesIn;
        ((TextView) fragment.binding.uploadSize).setText(StatisticsFragment.formatBytes(lastUp, 4) + "/s");
        ((TextView) fragment.binding.downloadSize).setText(StatisticsFragment.formatBytes(lastDown, 4) + "/s");
    }
}
