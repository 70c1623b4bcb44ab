package app.sync;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.dalrenex.AppState;
import com.dalrenex.Application;
import com.dalrenex.NativeUtils;
import com.dalrenex.ui.offers.OffersFragment;

import fb.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import la.b0_2;
import la.b1_2;
import la.e0_2;
import la.g0_2;
import la.k0_2;
import la.t0_2;
import la.u0;
import la.w0_2;
import la.z;

import app.util.c0_2;
import app.util.d0_2;
import app.util.x_2;

/** Shared callback holding two captured values; each interface method reads them as its own types. */
public final class CallbackAdapter implements q4.b_2.a_2, qa.a_2.a_3, e9.c_2, FirebaseInAppMessagingDisplay, zc.a_2,
        zc.c_2, zc.d_2, m2.g_2 {
    public final Object first;
    public final Object second;

    /**
     * Result code 0 is the only success path. Each case where product details can't be queried
     * still calls the callback once, with a failure result and an empty list, so the listener
     * always gets an answer.
     */
    @Override
    public final void a(m2.d_2 result, List list) {
        OffersFragment.PurchasesListener listener = (OffersFragment.PurchasesListener) first;
        m2.i_2 params = (m2.i_2) second;
        listener.getClass();
        if (result.a == 0) {
            m2.a_2 client = listener.this$0.billingClient;
            j_2 callback = new j_2(listener, 5, list);
            m2.d_2 failure;
            ArrayList details;
            if (!client.E()) {
                failure = x_2.h;
                details = new ArrayList<>();
                callback.a(failure, details);
            } else if (!client.p) {
                q5.i_2.f("BillingClient", "Querying product details is not supported.");
                failure = x_2.m;
                details = new ArrayList<>();
                callback.a(failure, details);
            } else if (client.J(new c0_2(client, params, callback, 0), 30000L, new d0_2(0, callback), client.H()) == null) {
                failure = client.I();
                details = new ArrayList<>();
                callback.a(failure, details);
            }
            // Only the first purchase decides the state: 4 when its b() is true, otherwise 2. A
            // state already at 3 is left alone. NativeUtils.e() runs for any non-empty list.
            if (!list.isEmpty()) {
                int state;
                if (((Purchase) list.get(0)).b()) {
                    state = 4;
                    AppState.purchaseState = state;
                } else if (AppState.purchaseState != 3) {
                    state = 2;
                    AppState.purchaseState = state;
                }
                NativeUtils.e();
            }
            // UI refresh is posted to the activity's main thread whatever the purchase outcome.
            listener.this$0.activity.runOnUiThread(new a0.a_2(6, listener));
        } else {
            OffersFragment fragment = listener.this$0;
            int index = OffersFragment.defaultIndex;
            fragment.activity.runOnUiThread(new androidx.activity.h_2(8, listener));
            Toast.makeText(Application.instance, "Something went wrong,Try again later", 1).show();
        }
    }

    /**
     * With data collection disabled, the service is never contacted and a response built with 1L
     * is returned.
     */
    @Override
    public final Object apply(Object o) {
        g0_2 fetcher = (g0_2) first;
        uc.h_2 cached = (uc.h_2) second;
        eb.b_2 request = (eb.b_2) o;
        uc.h_2 response;
        if (!fetcher.n.a()) {
            g7.d_2.N("Automatic data collection is disabled, not attempting campaign fetch from service.");
            v_2.a_2 builder = eb.e_2.E();
            builder.k();
            eb.e_2.A((eb.e_2) builder.b, 1L);
            response = uc.h_2.e((eb.e_2) builder.i());
        } else {
            g4.b_2 filter = new g4.b_2(5);
            cached.getClass();
            gd.e_2 filtered = new gd.e_2<>(cached, filter);
            j1.c_2 fetch = new j1.c_2(fetcher, 4, request);
            // The filtered cached value is used first, and the service fetch only when it yields
            // nothing. If both are empty, the default response below applies.
            uc.h_2 fromService = new gd.n<>(filtered, fetch);
            v_2.a_2 builder = eb.e_2.E();
            builder.k();
            eb.e_2.A((eb.e_2) builder.b, 1L);
            uc.h_2 withDefault = fromService.h(uc.h_2.e((eb.e_2) builder.i()));
            b0_2 logStep = new b0_2(2);
            bd.a_2.c_2 noop;
            // The side-effect steps run in this order: log, cache, impression, limiter. errorStep
            // only sees errors from the whole chain.
            gd.q_2 firstStep = new gd.q_2<>(withDefault, logStep, noop = bd.a_2.d);
            la.d0_2 cacheStep = new la.d0_2(fetcher);
            gd.q_2 secondStep = new gd.q_2<>(firstStep, cacheStep, noop);
            la.b_2 impressions = fetcher.j;
            Objects.requireNonNull(impressions);
            e0_2 impressionStep = new e0_2(impressions);
            gd.q_2 thirdStep = new gd.q_2<>(secondStep, impressionStep, noop);
            b1_2 limiter = fetcher.k;
            Objects.requireNonNull(limiter);
            z limiterStep = new z(1, limiter);
            gd.q_2 fourthStep = new gd.q_2<>(thirdStep, limiterStep, noop);
            la.c0_2 errorStep = new la.c0_2(1);
            response = new gd.q_2<>(fourthStep, noop, errorStep).f(gd.d_2.a);
        }
        return response;
    }

    /**
     * Only one message is shown at a time. While display.j holds a message, new triggers are
     * dropped, not queued.
     */
    @Override
    public final void displayMessage(pa.h_2 message, ba.p_2 callbacks) {
        da.a_2 display = (da.a_2) first;
        Activity activity = (Activity) second;
        if (display.j == null) {
            display.a_5.getClass();
            display.j = message;
            display.k = callbacks;
            display.c(activity);
        } else {
            k7.h_2.G("Active FIAM exists. Skipping trigger");
        }
    }

    @Override
    public final void run() {
        la.s_2 task = (la.s_2) first;
        ba.p_2.b_2 callbacks = (ba.p_2.b_2) second;
        k0_2 displayCallbacks = task.f;
        pa.h_2 message = task.h;
        displayCallbacks.getClass();
        // The id lookup and p4.v_2 run only when message.b.b is false. Listeners below are
        // notified either way.
        if (!message.b.b) {
            displayCallbacks.c.getId().addOnSuccessListener(displayCallbacks.g,
                    new p4.v_2(displayCallbacks, message, callbacks));
        }
        la.k_2 listeners = displayCallbacks.f;
        Iterator iterator = listeners.d.values().iterator();
        while (iterator.hasNext()) {
            la.k_2.d_2 listener = (la.k_2.c_2) iterator.next();
            Executor executor = listeners.a;
            Executor ownExecutor = listener.a;
            // A listener's own executor takes precedence over the shared one.
            if (ownExecutor != null) {
                executor = ownExecutor;
            }
            executor.execute(new m8.i_2(listener, message, callbacks, 1));
        }
    }

    /**
     * Passes when the time since counter.E() exceeds limit.c(), or the count is still below
     * limit.a(). Example: a() now 10000, E() 4000, c() 5000 gives 6000 > 5000, so it passes
     * regardless of count.
     */
    @Override
    public final boolean test(Object o) {
        w0_2 limiter = (w0_2) first;
        pa.m_2 limit = (pa.m_2) second;
        t0_2 counter = (t0_2) o;
        u0 defaults = w0_2.d;
        return (limiter.b.a() - counter.E() > limit.c() ? 1 : 0) != 0 || counter.F() < limit.a();
    }

    /**
     * The types held in first and second depend on which interface method will be called. A
     * mismatch fails with ClassCastException at the cast.
     */
    public CallbackAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Each key is reported as a String with its Integer value as INVALID_PAYLOD. An empty map
     * reports nothing.
     */
    @Override
    public final Object c() {
        o_2 owner = (o_2) first;
        Map errors = (Map) second;
        owner.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
            owner.i.l(((Integer) entry.getValue()).intValue(), l4.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void e(qa.b_2 provider) {
        qa.a_2.a_3 firstHandler = (qa.a_2.a_3) first;
        qa.a_2.a_3 secondHandler = (qa.a_2.a_3) second;
        // The first handler runs before the second. If the first throws, the second is skipped.
        firstHandler.e(provider);
        secondHandler.e(provider);
    }
}
