package ads.banner;

import android.media.metrics.LogSessionId;

/**
 * Holds a session identifier.
 *
 * <p>A wrapper object is required because obtaining the underlying log session ID requires Android
 * API 31.
 */
public final class SessionIdHolder {

  /** Holder of a real {@link LogSessionId} object, or null below API 31. */
  public final LogSessionHolder sessionId;

  static {
    // Below API 31 an instance without a session ID is created once; from API 31 on only the
    // holder's default value is read.
    if (DeviceInfo.SDK_INT < 31) {
      new SessionIdHolder();
    } else {
      int defaultValue = LogSessionHolder.UNSET;
    }
  }

  /** Instantiates a new instance without a session ID; only valid below API 31. */
  public SessionIdHolder() {
    this.sessionId = null;
    // Fails from API 31 on, where a real session ID must be passed.
    CommonUtils.checkState(DeviceInfo.SDK_INT < 31);
  }

  /**
   * Instantiates a new instance holding {@code logSessionId}.
   *
   * @param logSessionId The session identifier.
   */
  public SessionIdHolder(LogSessionId logSessionId) {
    LogSessionHolder holder = new LogSessionHolder(logSessionId);
    this.sessionId = holder;
  }

}
