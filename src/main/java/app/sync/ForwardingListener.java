package app.sync;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cards.CardAdapter;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import concurrent.SharedExecutors;

import db.Campaign;

import deferral.Listener;
import deferral.ListenerSource;
import deferral.PendingSource;

import dispatch.Dispatcher;

import enums.EnumOrdinals;

import events.ListenerRegistry;

import functions.Condition;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import messaging.CampaignStream;

import storage.DataSource;

import timing.TimeSource;

/**
 * Callback for several interfaces at once; each method casts the wrapped target to the type
 * it works on.
 */
public final class ForwardingListener implements
        Dispatcher.Work,
        ListenerSource,
        Continuation,
        Condition,
        OnCompleteListener,
        ExpandableCardView.c_2,
        SwipeRefreshLayout.f_2 {
    /**
     * Its type depends on which method is called. Each method casts it, so a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public ForwardingListener(Object obj) {
        target = obj;
    }

    @Override
    public final void a(boolean z) {
        CardAdapter.Holder holder = (CardAdapter.Holder) target;
        if (z) {
            // Expanding records this holder's key as the adapter's expanded item. Collapsing
            // leaves that value unchanged.
            holder.outer.expanded = holder.value.key;
        } else {
            int viewType = CardAdapter.Holder.VIEW_TYPE;
        }
    }

    @Override
    public final boolean test(Object obj) {
        CampaignStream stream = (CampaignStream) target;
        Campaign campaign = (Campaign) obj;
        // With showAll set, every campaign passes without the time-window check.
        if (!stream.flags.showAll) {
            TimeSource clock = stream.clock;
            long start;
            long end;
            // Only kinds with ordinal 1 or 2 carry a window. Any other kind is rejected when
            // showAll is off.
            if (EnumOrdinals.same(campaign.getKind(), 1)) {
                start = campaign.getPrimary().getStartMillis();
                end = campaign.getPrimary().getEndMillis();
            } else if (EnumOrdinals.same(campaign.getKind(), 2)) {
                start = campaign.getSecondary().getStartMillis();
                end = campaign.getSecondary().getEndMillis();
            } else {
                return false;
            }
            long now = clock.now();
            // Both ends are exclusive, so now equal to start or to end is rejected.
            if (!(now > start && now < end)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void addListener(Listener listener) {
        ListenerRegistry registry = (ListenerRegistry) target;
        // Holding the registry lock keeps the pending record and the forwarding together for other
        // code locking the same registry.
        synchronized (registry) {
            // While the source is a PendingSource the listener is also kept in pending. It is
            // forwarded to the current source in every case.
            if (registry.source instanceof PendingSource) {
                registry.pending.add(listener);
            }
            registry.source.addListener(listener);
        }
    }

    @Override
    public final Object call() {
        return ((DataSource) target).purge();
    }

    /**
     * Cancels without interrupting a running task, whether the task succeeded or failed.
     */
    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource completion = (TaskCompletionSource) target;
        ExecutorService executor = SharedExecutors.executor;
        // trySet leaves an already completed source unchanged instead of throwing.
        if (task.isSuccessful()) {
            completion.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task is expected to carry an exception. A null one throws
            // NullPointerException before the completion is set.
            Objects.requireNonNull(exception);
            completion.trySetException(exception);
        }
        return null;
    }
}
