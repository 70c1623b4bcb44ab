/*
 * Provider that builds a new s_2 on each get() from four providers, each asked once per call in
 * field order and passed on in that order.
 */
package app.sync;

import java.util.concurrent.Executor;

public final class TaskFactory implements k4.b_2 {
  public final rd.a_2<Executor> executorProvider;
  public final rd.a_2<p4.d_2> clientProvider;
  public final rd.a_2<StateListener> configProvider;
  public final rd.a_2<q4.b_2> billingProvider;

  /**
   * The iv parameter is stored as the StateListener provider, so n4.f_2 must be assignable to
   * rd.a_2<StateListener>.
   */
  public TaskFactory(final rd.a_2 executorProvider,
                     final rd.a_2 db,
                     final n4.f_2 iv,
                     final rd.a_2 med) {
    this.executorProvider = executorProvider;
    this.clientProvider = db;
    this.configProvider = iv;
    this.billingProvider = med;
  }

  @Override
  public final Object get() {
    Executor executorRdsText = this.executorProvider.get();
    p4.d_2 clientRdsText = this.clientProvider.get();
    StateListener configRdsText = this.configProvider.get();
    q4.b_2 billingBtnText = this.billingProvider.get();
    return new s_2(executorRdsText, clientRdsText, configRdsText, billingBtnText);
  }
}
