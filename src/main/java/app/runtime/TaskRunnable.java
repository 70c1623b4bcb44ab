/*
 * Runs one of four jobs selected by kind, with first and second as its two operands. Kind 1 hands
 * a highest-priority transport context to x_2's d and then releases a latch; kind 3 completes a
 * TaskCompletionSource with a producer's outcome; kind 0 adds a provider or its value to a lazily
 * resolved set; any other kind pushes an offer list to a fragment and updates its state.
 */
package app.runtime;

import android.database.SQLException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.dalrenex.ui.offers.OffersFragment;

import i4.x_2;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import t8.b0_2;

public final class TaskRunnable implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The kind sits between the two operands in the argument order, unlike the field order.
   */
  public TaskRunnable(Object first, int kind, Object second) {
      this.first = first;
      this.kind = kind;
      this.second = second;
  }

  @Override
  public void run() {
      switch (kind) {
          case 1: {
              x8.b_2 sender = (x8.b_2) first;
              CountDownLatch latch = (CountDownLatch) second;
              try {
                  f4.f_2<b0_2> transport = sender.g;
                  f4.d_2 priority = f4.d_2.HIGHEST;
                  // This IllegalArgumentException is not caught below, so it escapes run and the
                  // latch is not counted down.
                  if (!(transport instanceof i4.v_2)) {
                      throw new IllegalArgumentException("Expected instance of TransportImpl.");
                  }
                  i4.j_2 transportContext = ((i4.v_2) transport).a.e(priority);
                  x_2.a().d.a(transportContext, 1);
              } catch (SQLException e) {
                  // ignored; the latch is still released below
              }
              // Runs after success or a SQLException, so a thread waiting on the latch is released
              // in both cases.
              latch.countDown();
              break;
          }
          case 3: {
              wa.q_2 producer = (wa.q_2) first;
              TaskCompletionSource completion = (TaskCompletionSource) second;
              try {
                  // Any Exception from the producer fails the task instead of propagating; an
                  // Error is not caught.
                  completion.setResult(producer.a());
              } catch (Exception e) {
                  completion.setException(e);
              }
              break;
          }
          case 0: {
              l8.r_2 lazySet = (l8.r_2) first;
              qa.b_2 provider = (qa.b_2) second;
              Object element = provider;
              synchronized (lazySet) {
                  Set destination;
                  // Under the set's lock: while b is null the unresolved provider is queued in a;
                  // once b exists the provider is resolved now and its value is added to b.
                  if (lazySet.b == null) {
                      destination = lazySet.a;
                  } else {
                      destination = lazySet.b;
                      element = provider.get();
                  }
                  destination.add(element);
              }
              break;
          }
          default: {
              OffersFragment.OffersCallback callback = (OffersFragment.OffersCallback) first;
              ArrayList offers = (ArrayList) second;
              // Posts the offers to the view model's list before switching the fragment to state
              // 3.
              callback.this$0.viewModel.offerList.j(offers);
              callback.this$0.updateState(3);
          }
      }
  }
}
