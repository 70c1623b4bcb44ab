/*
 * Handles a purchase-history reply for the offers screen. On result code 0 it requests product
 * details, updates the shared AppState.purchaseState from the first purchase and posts the offers
 * content to the UI thread. On any other code it posts a different step and shows an error toast.
 * The fragment and the query parameters are stored untyped and cast on each call.
 */
package app.sync;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.dalrenex.AppState;
import com.dalrenex.Application;
import com.dalrenex.NativeUtils;
import com.dalrenex.ui.offers.OffersFragment;

import java.util.ArrayList;
import java.util.List;

import m2.x_2;
import app.tasks.PostedStepRunnable;
import com.dalrenex.ui.offers.ShowOffersContentRunnable;

/** The offers screen's purchase-history answer: first is the fragment, second the details query. */
public final class CallbackAdapter implements m2.g_2 {
    public final Object first;
    public final Object second;

    @Override
    public final void a(m2.d_2 result, List list) {
        OffersFragment listener = (OffersFragment) first;
        m2.i_2 params = (m2.i_2) second;
        listener.getClass();
        if (result.a == 0) {
            m2.a_2 client = listener.billingClient;
            ProductDetailsListener callback = new ProductDetailsListener(listener, 5, list);
            m2.d_2 failure;
            ArrayList details;
            // If E() is false, the details listener is called at once with x_2.h and an empty list
            // instead of starting the async query.
            if (!client.E()) {
                failure = x_2.h;
                details = new ArrayList<>();
                callback.a(failure, details);
            } else {
                client.queryProductDetailsAsync(params, callback);
            }
            if (!list.isEmpty()) {
                int state;
                // Only the first purchase counts: b() true sets 4, otherwise 2 unless the state is
                // already 3, which is kept.
                if (((Purchase) list.get(0)).b()) {
                    state = 4;
                    AppState.purchaseState = state;
                } else if (AppState.purchaseState != 3) {
                    state = 2;
                    AppState.purchaseState = state;
                }
                NativeUtils.e();
            }
            listener.hostActivity.runOnUiThread(new ShowOffersContentRunnable(6, listener));
        } else {
            OffersFragment fragment = listener;
            fragment.hostActivity.runOnUiThread(new PostedStepRunnable(8, listener));
            Toast.makeText(Application.instance, "Something went wrong,Try again later", Toast.LENGTH_LONG).show();
        }
    }

    public CallbackAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
