/*
 * Holder of the fragment_logs views that LogsFragment uses: the banner frame, its container, the
 * log list and the two radio groups for the timestamp format and the verbosity.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_logs that LogsFragment keeps. */
public final class LogsBinding {
    public final ConstraintLayout root;
    public final FrameLayout admobLogsBannerAd;
    /**
     * RefreshRunnable kind 6 sets this container visible again.
     */
    public final LinearLayout admobLogsAdContainer;
    public final RecyclerView recyclerView;
    /**
     * TimestampListener sends the index of the checked button in this group to the engine.
     */
    public final RadioGroup timeStampRadioGroup;
    /**
     * VerbosityListener reads the checked button's index here in the same way.
     */
    public final RadioGroup verbRadioGroup;

    /**
     * Only stores the references and checks none of them for null.
     */
    public LogsBinding(ConstraintLayout root, FrameLayout admobLogsBannerAd, LinearLayout admobLogsAdContainer,
            RecyclerView recyclerView, RadioGroup timeStampRadioGroup, RadioGroup verbRadioGroup) {
        this.root = root;
        this.admobLogsBannerAd = admobLogsBannerAd;
        this.admobLogsAdContainer = admobLogsAdContainer;
        this.recyclerView = recyclerView;
        this.timeStampRadioGroup = timeStampRadioGroup;
        this.verbRadioGroup = verbRadioGroup;
    }
}
