package ads.banner;

import android.media.AudioTrack;
import android.os.SystemClock;

public class AudioPositionTracker {

  public long headOffset;
  public int sampleRate;

  public boolean needsPositionOffset;
  public long lastHeadPosition;
  public long wrapCount;
  public AudioTrack audioTrack;
  public long maxPositionUs;
  public long positionOffsetUs;

  public long startTimeUs;

  public boolean isTimestampSupported() {
    return false;
  }

  public long getTimestampPositionUs() {
    throw new UnsupportedOperationException();
  }

  public long getTimestampSystemTimeUs() {
    throw new UnsupportedOperationException();
  }

  /**
   * Starts positioning the specified audio track.
   *
   * @param audioTrack The audio track.
   * @param doesNotSupportAudioTimestamp Whether the reported head position needs an offset applied.
   */
  public void setAudioTrack(AudioTrack audioTrack, boolean doesNotSupportAudioTimestamp) {
    this.audioTrack = audioTrack;
    this.needsPositionOffset = doesNotSupportAudioTimestamp;
    // getCurrentPositionUs compares against this same value, which means no start timestamp is
    // set.
    startTimeUs = -9223372036854775807L;
    lastHeadPosition = 0;
    wrapCount = 0;
    headOffset = 0;
    if (audioTrack != null) {
      sampleRate = audioTrack.getSampleRate();
    }
  }

  /**
   * Both branches count frames, and the first is capped by maxPositionUs. For example, 500000 us
   * elapsed at 44100 Hz adds 22050.
   */
  public final long getCurrentPositionUs() {
    if (startTimeUs != -9223372036854775807L) {
      // Estimate the position from the time elapsed since the start timestamp.
      return Math.min(
          maxPositionUs,
          positionOffsetUs
              + ((((SystemClock.elapsedRealtime() * 1000) - startTimeUs) * sampleRate) / 1000000L));
    }

    int state = audioTrack.getPlayState();
    if (state == AudioTrack.PLAYSTATE_STOPPED) {
      // The audio track is stopped.
      return 0;
    }

    // The head position is an unsigned 32-bit count. Masking keeps values above 2147483647
    // positive.
    long rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
    if (needsPositionOffset) {
      // A paused track reporting 0 has reset, so later positions continue from the last one.
      if (state == AudioTrack.PLAYSTATE_PAUSED && rawPlaybackHeadPosition == 0) {
        headOffset = lastHeadPosition;
      }
      rawPlaybackHeadPosition += headOffset;
    }
    // Any drop counts as a wrap. A last value of 4294967000 followed by 200 gives 4294967496.
    if (lastHeadPosition > rawPlaybackHeadPosition) {
      // The playback head position has wrapped around.
      wrapCount++;
    }
    lastHeadPosition = rawPlaybackHeadPosition;
    return rawPlaybackHeadPosition + (wrapCount << 32);
  }
}
