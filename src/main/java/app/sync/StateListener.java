/*
 * Callbacks reporting when an event is scheduled and when it finishes.
 */
package app.sync;

public interface StateListener {
  void onScheduled(final i4.s_2 event, final int attempt);

  void onFinished(final i4.s_2 event, final int attempt, final boolean result);
}
