/*
 * Reports an audio track timestamp discontinuity between an expected and an actual position.
 */
package ads.banner;

public final class TimestampDiscontinuityException extends Exception {
    public TimestampDiscontinuityException(long actualPosition, long expectedPosition) {
        // The constructor takes the actual position first, but the message prints the expected one
        // first.
        super("Unexpected audio track timestamp discontinuity: expected " + expectedPosition + ", got " + actualPosition);
    }
}
