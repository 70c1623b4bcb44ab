/*
 * Wraps an android.media.metrics.LogSessionId given at construction in a final field that nothing
 * here changes afterwards.
 */
package ads.banner;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
    public final LogSessionId logSessionId;
    public static final int UNSET = 0;

    static {
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }


    public LogSessionHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
