/*
 * Provider that builds a new o_2 on every get() call from nine dependencies. Seven come from
 * providers given to the constructor, while the two r4.a_2 providers are the fixed instances
 * r4.b_2.a_2.a and r4.c_2.a_2.a, set inside the constructor. Each provider is asked once per
 * get(), in field order, and the results go to the o_2 constructor in that same order.
 */
package app.sync;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements k4.b_2 {
  public final rd.a_2<Context> contextProvider;
  public final rd.a_2<j4.e_2> clientProvider;
  public final rd.a_2<p4.d_2> storeProvider;
  public final rd.a_2<StateListener> configProvider;
  public final rd.a_2<Executor> executorProvider;
  public final rd.a_2<q4.b_2> billingProvider;
  public final rd.a_2<r4.a_2> firstRetryPolicy;
  public final rd.a_2<r4.a_2> secondRetryPolicy;
  public final rd.a_2<p4.c_2> cacheProvider;

  public ServiceFactory(final rd.a_2 contextProvider,
                        final rd.a_2 clientProvider,
                        final rd.a_2 storeProvider,
                        final n4.f_2 configProvider,
                        final rd.a_2 executorProvider,
                        final rd.a_2 billingProvider,
                        final rd.a_2 cacheProvider) {
    // These two are not constructor arguments, so every instance uses the same fixed pair.
    r4.b_2 firstClock = r4.b_2.a_2.a;
    r4.c_2 secondClock = r4.c_2.a_2.a;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    // configProvider is declared n4.f_2 but stored as rd.a_2<StateListener>, so n4.f_2 must be
    // assignable to that type.
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.billingProvider = billingProvider;
    this.firstRetryPolicy = firstClock;
    this.secondRetryPolicy = secondClock;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    Context contextRdsText = this.contextProvider.get();
    j4.e_2 clientIcon = this.clientProvider.get();
    p4.d_2 storeBtnText = this.storeProvider.get();
    StateListener configRdsText = this.configProvider.get();
    Executor executorText = this.executorProvider.get();
    q4.b_2 billingBtnText = this.billingProvider.get();
    r4.a_2 firstRetryRdsText = this.firstRetryPolicy.get();
    r4.a_2 secondRetryPolicyRdsText = this.secondRetryPolicy.get();
    p4.c_2 cacheManagerRdsText = this.cacheProvider.get();

    // Argument order matters: the two r4.a_2 values share a type, so swapping them would still
    // compile.
    return new o_2(contextRdsText, clientIcon, storeBtnText, configRdsText, executorText, billingBtnText, firstRetryRdsText,
            secondRetryPolicyRdsText, cacheManagerRdsText);
  }
}
