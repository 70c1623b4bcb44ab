/*
 * Flushes and releases an AudioTrack on a separate thread. A finally block then calls open() on
 * the owner's e field, even if flush or release throws.
 */
package ads.banner;

import android.media.AudioTrack;

public final class AudioTrackReleaseThread extends Thread {
    public final AudioTrack track;
    public final le_2 owner;

    @Override
    public final void run() {
        try {
            track.flush();
            track.release();
        } finally {
            owner.e.open();
        }
    }

    public AudioTrackReleaseThread(le_2 owner, AudioTrack track) {
        super();
        this.owner = owner;
        this.track = track;
    }
}
