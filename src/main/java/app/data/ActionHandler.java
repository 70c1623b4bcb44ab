package app.data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.analytics.AnalyticsConnector;
import app.billing.BillingResponse;
import app.common.KindContinuation;
import app.deferred.LazyDependency;
import app.deferred.LazyValue;
import app.inapp.Counter;
import app.inapp.CounterCache;
import app.inapp.RateChecker;
import app.inapp.model.LimitRule;
import app.platform.PlatformCheck;
import app.push.InlineExecutor;
import app.push.ServiceBinder;
import app.push.TaskExecutor;
import app.reactive.RxCondition;
import app.sorting.KindComparator;
import app.storage.KeyValueStore;
import app.tasks.UiTask;
import app.transport.EventContext;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dalrenex.AppViewModel;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.ui.offers.OffersFragment;
import com.dalrenex.ui.offers.OffersSnapshot;
import com.dalrenex.ui.offers.OffersViewModel;

import java.util.Collections;

/**
 * target and argument are cast to a different type in each method. Each construction site must
 * pass the types that the method it will serve expects. kind only selects the then() branch.
 */
public final class ActionHandler implements EventStore.Function, LazyDependency.Handler, RxCondition, Continuation, OnSuccessListener {
    public final int kind;
    public final Object target;
    public final Object argument;
    @Override
    public final void onAvailable(LazyValue lazyValue) {
        ((AnalyticsConnector) lazyValue.get()).start();
    }

    // True while the counter's window has not yet run past the limit's duration.
    @Override
    public final boolean test(Object obj) {
        RateChecker rateChecker = (RateChecker) this.target;
        LimitRule limitRule = (LimitRule) this.argument;
        Counter counter = (Counter) obj;
        CounterCache counterCache = RateChecker.counterCache;
        long l = rateChecker.clock.now();
        // Example: start 1000, now 61000 and window 60000 give 60000, which is not greater, so the
        // counter is still in its window. Exactly at the boundary counts as inside.
        boolean bl = l - counter.getStartMs() > limitRule.getWindowMs();
        return !bl;
    }

    @Override
    public final Object then(Task task) {
        Object obj;
        switch (kind) {
            case 3: {
                Context context = (Context) target;
                Intent intent = (Intent) argument;
                Object lock = ServiceBinder.lock;
                // The service is bound only on a supported platform with a result of 402.
                // Otherwise the original task passes through unchanged.
                if (PlatformCheck.isSupported() && ((Integer) task.getResult()).intValue() == 402) {
                    obj = ServiceBinder.bind(context, intent).continueWith(new InlineExecutor(), new KindContinuation(8));
                    return obj;
                } else {
                    obj = task;
                    return obj;
                }
            }
            default: {
                TaskExecutor taskExecutor = (TaskExecutor) target;
                String string = (String) argument;
                // Removal happens under the executor's lock so pendingTasks stays consistent for
                // others synchronizing on it. The finished task is returned as is.
                synchronized (taskExecutor) {
                    taskExecutor.pendingTasks.remove(string);
                    obj = task;
                    return obj;
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        MainActivity.UserIdObserver observer = (MainActivity.UserIdObserver) target;
        Integer n = (Integer) argument;
        String string = (String) obj;
        observer.getClass();
        AppViewModel.statusMessage.j(string);
        // The status message is always updated, but the config is stored only when the count
        // argument is positive.
        if (n > 0) {
            KeyValueStore store = Application.instance.lifecycleHelper;
            String string2 = observer.val$a.config.toString();
            store.getClass();
            store.put(AppViewModel.configKey, string2);
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) target;
        EventContext eventContext = (EventContext) argument;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        eventStore.getClass();
        Boolean bl = null;
        // With no context row there can be no events for it, so the events table is not queried.
        Long l = EventStore.findContextId(sQLiteDatabase, eventContext);
        if (l == null) {
            bl = Boolean.FALSE;
            return bl;
        } else {
            // LIMIT 1 makes this an existence check. The cursor is closed even if moveToNext
            // throws.
            Cursor cursor = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{l.toString()});
            try {
                boolean bl2 = cursor.moveToNext();
                bl = Boolean.valueOf(bl2);
            }
            finally {
                cursor.close();
            }
            return bl;
        }
    }

    public final void applyPurchases(BillingResponse response) {
        OffersFragment offersFragment = (OffersFragment) this.target;
        Purchase purchase = (Purchase) this.argument;
        int n2 = OffersFragment.defaultIndex;
        offersFragment.getClass();
        // Only response code 0 attaches purchases and refreshes the UI; other codes leave
        // everything untouched.
        if (response.code == 0) {
            for (OffersViewModel.Offer offer : offersFragment.shownOffers) {
                // An offer is given this purchase when any of the purchase's SKUs equals its sku.
                for (String string : purchase.a()) {
                    if (offer.sku.equals(string)) {
                        offer.purchase = purchase;
                    }
                }
            }
            OffersSnapshot offersSnapshot = new OffersSnapshot(offersFragment);
            Collections.sort(offersSnapshot, new KindComparator(3));
            // The sorted snapshot is handed to the UI thread, where fragment views must be
            // updated.
            offersFragment.activity.runOnUiThread(new UiTask(offersFragment, 6, offersSnapshot));
        }
    }

    public ActionHandler(Object object, int n, Object object2) {
        this.kind = n;
        this.target = object;
        this.argument = object2;
    }
}
