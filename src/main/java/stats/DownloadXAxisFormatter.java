package stats;

/** The download chart's time axis, the same as the upload chart's. */
public class DownloadXAxisFormatter extends UploadXAxisFormatter {
}
