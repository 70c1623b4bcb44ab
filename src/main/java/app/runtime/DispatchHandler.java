/*
 * Bundles many unrelated callbacks into one class: each interface method casts target to the type
 * it needs and acts on it, and provide, e and onFailure also branch on kind. Whoever creates an
 * instance must pair kind and target with the method that will be invoked, since a mismatched
 * target fails with ClassCastException at the cast. Results either go back to the caller, as with
 * provide, test, both then methods and apply, or are written into the target's fields, as with e,
 * onFailure and onComplete.
 */
package app.runtime;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.a1_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.dalrenex.AppState;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.NativeUtils;
import com.dalrenex.ui.home.HomeFragment;

import ads.banner.x60;

import app.binding.ServerListBinding;
import app.refresh.RefreshTimer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import la.c0_2;
import la.f0_2;
import la.g0_2;
import la.s0_2;
import la.x_2;

import org.json.JSONArray;
import org.json.JSONException;

public final class DispatchHandler
        implements
        Provider,
        q4.b_2.a_2,
        OnFailureListener,
        SuccessContinuation,
        p8.a_2,
        qa.a_2.a_3,
        zc.c_2,
        zc.d_2,
        Continuation,
        OnCompleteListener {
    public final int kind;
    public final Object target;

    public DispatchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object c() {
        p4.c_2 content = (p4.c_2) target;
        return content.c();
    }

    /**
     * With kind 0 the target is returned unchanged; any other kind treats target as the key of an
     * Executor and builds a new z9.e_2 from the container's Context, the e() value of its w7.e_2,
     * and the z9.f_2 and ya.g_2 lookups, so each call yields a fresh instance.
     */
    @Override
    public Object provide(l8.w_2 container) {
        switch (kind) {
            case 0:
                return target;
            default:
                l8.v_2 executorKey = (l8.v_2) target;

                return new z9.e_2(
                        container.a(Context.class),
                        container.a(w7.e_2.class).e(),
                        container.h(z9.f_2.class),
                        container.d(ya.g_2.class),
                        (Executor) container.b(executorKey));
        }
    }

    @Override
    public void f(Bundle bundle) {
        n8.a_2 owner = (n8.a_2) target;
        owner.b.f(bundle);
    }

    @Override
    public void e(qa.b_2 provider) {
        // Kind 5 resolves the provider at once and stores the handler through holder.b.set; every
        // other kind assigns the resolved value to receiver.a. In both cases get runs on the
        // calling thread.
        switch (kind) {
            case 5:
                c9.b_2 holder = (c9.b_2) target;
                g8.b_2 handler = (g8.b_2) provider.get();

                holder.b.set(handler);
                break;
            default:
                s0_2 receiver = (s0_2) target;
                receiver.a = provider.get();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 2:
                e8.g_2 retryScheduler = (e8.g_2) target;
                retryScheduler.a();
                // Backoff in seconds: the unset value -1 starts at 30, then each failure doubles
                // it up to the cap, giving 30, 60, 120, 240, 480, 960, 960; 480 * 2 is 960, which
                // is not below 960, so the cap is taken.
                retryScheduler.e = retryScheduler.e == -1 ? 30 : retryScheduler.e * 2 < 960 ? retryScheduler.e * 2 : 960;
                // Schedules the next attempt on c after that delay and keeps the returned handle
                // in d.
                retryScheduler.d = retryScheduler.c.schedule(new androidx.activity.b_2(3, retryScheduler), retryScheduler.e, TimeUnit.SECONDS);
                break;
            default:
                MainActivity activity = (MainActivity) target;

                ArrayList<Long> pendingIds = MainActivity.pendingIds;
                boolean storedFlag = Application.instance.lifecycleHelper.preferences.getBoolean("sdgfvvx/==", false);
                if (storedFlag) {
                    NativeUtils.e();
                }

                // With the flag false, handleLoadFailure always runs; with it true, only when no
                // message, or an empty one, is held. The null test comes first so isEmpty is not
                // called on null.
                if (activity.messageLiveData.getValue() == null || activity.messageLiveData.getValue().isEmpty() || !storedFlag) {
                    activity.handleLoadFailure();
                }
        }
    }

    @Override
    public boolean test(Object event) {
        String triggerEvent = (String) target;
        db.b_2 entry = (db.b_2) event;

        // An ON_FOREGROUND event matches at once when entry.D() holds, without scanning the
        // triggers.
        if (triggerEvent.equals("ON_FOREGROUND") && entry.D()) {
            return true;
        }

        // Otherwise a trigger matches when its B() text or its A().B() equals the event name; the
        // first match is logged and ends the scan, and an empty list yields false.
        for (ba.g_2 trigger : (fb.x_2.c_2<ba.g_2>) entry.G()) {
            if (trigger.B().toString().equals(triggerEvent) || trigger.A().B().equals(triggerEvent)) {
                g7.d_2.M(String.format("The event %s is contained in the list of triggers", triggerEvent));
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the a() value of the result in x60 and runs i8.c_2 on the loader's executor e;
     * Tasks.call yields a task that completes with the callable's result or fails with its
     * exception.
     */
    @Override
    public Task then(Object event) {
        i8.d_2 loader = (i8.d_2) target;
        k7.d_2 value = (k7.d_2) event;
        x60 wrapped = new x60(value.a());
        return Tasks.call(loader.e, new i8.c_2(loader, 0, wrapped));
    }

    @Override
    public Object then(Task task) {
        za.b_2 remoteConfig = (za.b_2) target;

        boolean successful = false;
        // Only a successful task clears state; a failed one leaves cache and storage untouched and
        // returns false.
        if (task.isSuccessful()) {
            ab.d_2 cache = remoteConfig.c;
            // Replaces the cached task with a completed one holding null, under the cache's
            // monitor so it does not interleave with other blocks synchronized on that object.
            synchronized (cache) {
                cache.c = Tasks.forResult(null);
            }

            ab.i_2 storage = cache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }

            if (task.getResult() != null) {
                JSONArray experiments = ((ab.e_2) task.getResult()).d;

                // Experiments are forwarded only when a is set; parse and update errors are logged
                // and swallowed, so the method still returns true.
                if (remoteConfig.a != null) {
                    try {
                        ArrayList parsed = za.b_2.d(experiments);
                        remoteConfig.a.b(parsed);
                    } catch (JSONException exception) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", exception);
                    } catch (x7.a_2 exception) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", exception);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }

            // True means the task succeeded, even if its result was null or the experiments could
            // not be applied.
            successful = true;
        }
        return successful;
    }

    @Override
    public Object apply(Object event) {
        g0_2 manager = (g0_2) target;
        db.b_2 entry = (db.b_2) event;
        uc.h_2 result;
        // Entries whose D() holds are emitted directly, without consulting the store.
        if (entry.D()) {
            result = uc.h_2.e(entry);
        } else {
            x_2 store = manager.g;
            String entryId;
            // The id to look for comes from H() when r.g_2.b matches E() against 1, otherwise from
            // C().
            if (r.g_2.b(entry.E(), 1)) {
                entryId = entry.H().B();
            } else {
                entryId = entry.C().B();
            }
            uc.h_2 stored = store.a();
            a3.v_2 fallback = new a3.v_2();
            gd.n combined = new gd.n<>(stored, fallback);
            p4.q_2 mapper = new p4.q_2(4);
            uc.l_2 source;
            // Uses cd.d_2.a() when combined implements that type, otherwise wraps combined in
            // gd.u_2.
            if ((Object) combined instanceof cd.d_2) {
                source = ((cd.d_2) (Object) combined).a();
            } else {
                source = new gd.u_2<>(combined);
            }
            int bufferSize = uc.d_2.a;
            w7.b_2.k(Integer.MAX_VALUE, "maxConcurrency");
            w7.b_2.k(bufferSize, "bufferSize");
            uc.l_2 flattened;
            // A cd.h_2 source is read at once through call(): null gives the shared hd.d_2.a, any
            // other value is paired with mapper in hd.m_2; other sources go into hd.f_2 with the
            // buffer size.
            if (source instanceof cd.h_2) {
                Object single = ((cd.h_2) source).call();
                if (single == null) {
                    flattened = hd.d_2.a;
                } else {
                    flattened = new hd.m_2<>(mapper, single);
                }
            } else {
                flattened = new hd.f_2<>(source, mapper, bufferSize);
            }
            c0_2 transform = new c0_2(3);
            hd.k_2 mapped = new hd.k_2<>(flattened, transform);
            // A null id throws here, synchronously inside apply, before the rest of the chain is
            // built.
            if (entryId == null) {
                throw new NullPointerException("element is null");
            }
            bd.a_2.e_2 matcher = new bd.a_2.e_2<>(entryId);
            hd.c_2 contains = new hd.c_2<>(mapped, matcher);
            f0_2 observer = new f0_2();
            id.a_2 observed = new id.a_2<>(contains, observer);
            Boolean defaultValue = Boolean.FALSE;
            // Boolean.FALSE is not null, so this check does not throw.
            if (defaultValue == null) {
                throw new NullPointerException("value is null");
            }
            id.c_2 defaultSingle = new id.c_2<>(defaultValue);
            bd.a_2.g_2 fallbackFunction = new bd.a_2.g_2<>(defaultSingle);
            id.d_2 resumed = new id.d_2<>(observed, fallbackFunction);
            // The same entry is used twice, inside id.b_2 and as the final mapper, so the result
            // refers back to the original entry.
            ba.m_2 entryCheck = new ba.m_2(2, entry);
            id.b_2 checked = new id.b_2<>(resumed, entryCheck);
            a1_2 predicate = new a1_2();
            gd.f_2 filtered = new gd.f_2<>(checked, predicate);
            ba.m_2 entryMapper = new ba.m_2(2, entry);
            result = new gd.n<>(filtered, entryMapper);
        }
        return result;
    }

    @Override
    public void onComplete(Task task) {
        HomeFragment fragment = (HomeFragment) target;
        boolean isActive = HomeFragment.isActive;
        try {
            ServerListBinding binding = fragment.binding;
            // Work is done only while the binding and its status view exist and the app is not
            // suspended; when this guard fails, fetching is left as it was.
            if (binding != null && binding.statusText != null && !AppState.suspended) {
                if (task.isSuccessful()) {
                    Log.d("com.dalrenex", "Config params updated: " + ((Boolean) task.getResult()).booleanValue());
                    RefreshTimer timer = fragment.refreshTimer;
                    // Success sets the refresh interval to 900000 ms, which is 15 minutes, and
                    // records the fetch time.
                    timer.interval = 900000L;
                    timer.lastFetch = System.currentTimeMillis();
                    // Lowercasing with Locale.ENGLISH keeps the key independent of the device
                    // locale. When applyConfig returns true the update counter is incremented; a
                    // null counter value would throw and land in the catch below.
                    if (fragment.applyConfig(2, za.b_2.b().c(AppState.configKey.toLowerCase(Locale.ENGLISH)))) {
                        androidx.lifecycle.MutableLiveData<Integer> updates = AppState.configUpdates;
                        updates.setValue(updates.getValue().intValue() + 1);
                    }
                } else {
                    // The internet-required status is shown only when no message is held.
                    if (fragment.mainActivity.messageLiveData.getValue() == null) {
                        fragment.binding.statusText.setText(fragment.p().getString(com.dalrenex.R.string.STATUS_INTERNET_REQUIRED));
                    }
                    RefreshTimer timer = fragment.refreshTimer;
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Math.min(6, 0) is 0, so the interval is 2^0 = 1 second, which is 1000 ms.
                    timer.interval = unit.toMillis((long) Math.pow(2.0, Math.min(6, 0)));
                    fragment.refreshTimer.lastFetch = System.currentTimeMillis();
                }
                fragment.refreshTimer.fetching = false;
            }
        } catch (Exception e) {
            // Any exception is printed and fetching is still reset to false.
            e.printStackTrace();
            fragment.refreshTimer.fetching = false;
        }
    }
}
