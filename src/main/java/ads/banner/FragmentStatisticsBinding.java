/*
 * Holds, as final fields, the root ConstraintLayout of the statistics layout and eight of its
 * views: the banner ad and its container, the upload and download charts, the size views and the
 * label rows.
 */
package ads.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of fragment_statistics that StatisticsFragment keeps. */
public final class FragmentStatisticsBinding {
    public final ConstraintLayout root;
    public final View admobStatBannerAd;
    public final View bannerStatAdContentLinearLayout;
    public final View downloadChart;
    public final View downloadSize;
    public final View statsDownloadLabelLinear;
    public final View statsUploadLabelLinear;
    public final View uploadChart;
    public final View uploadSize;

    /**
     * Only stores the references it is given and looks nothing up, so each argument must already
     * be the matching view of the inflated layout, and a null argument stays null in its field.
     */
    public FragmentStatisticsBinding(ConstraintLayout root, View admobStatBannerAd, View bannerStatAdContentLinearLayout,
            View downloadChart, View downloadSize, View statsDownloadLabelLinear, View statsUploadLabelLinear,
            View uploadChart, View uploadSize) {
        this.root = root;
        this.admobStatBannerAd = admobStatBannerAd;
        this.bannerStatAdContentLinearLayout = bannerStatAdContentLinearLayout;
        this.downloadChart = downloadChart;
        this.downloadSize = downloadSize;
        this.statsDownloadLabelLinear = statsDownloadLabelLinear;
        this.statsUploadLabelLinear = statsUploadLabelLinear;
        this.uploadChart = uploadChart;
        this.uploadSize = uploadSize;
    }
}
