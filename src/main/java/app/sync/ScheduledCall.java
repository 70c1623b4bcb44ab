/*
 * Deferred call that passes event to owner.c.I() with owner.g.a() plus delayMillis, read when c()
 * runs; for example, 1000 plus a 500 delay gives 1500.
 */
package app.sync;

public final class ScheduledCall implements q4.b_2.a_2 {
  public final o_2 owner;
  public final i4.s_2 event;
  public final long delayMillis;

  public ScheduledCall(final o_2 owner, final i4.s_2 event, final long delayMillis) {
    this.owner = owner;
    this.event = event;
    this.delayMillis = delayMillis;
  }

  @Override
  public final Object c() {
    o_2 owner = this.owner;
    i4.s_2 event = this.event;
    long delayMillis = this.delayMillis;
    owner.c.I(
            owner.g.a() + delayMillis,
            event);

    return null;
  }
}
