package app.data;

import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callbacks;
import app.client.ExecutorListener;
import app.client.RequestClient;
import app.inapp.CampaignCache;
import app.lang.Done;
import app.reactive.RxCondition;
import app.reactive.RxMapper;
import app.viewmodel.CampaignsResponse;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.dalrenex.NativeUtils;
import com.dalrenex.ui.about.AboutFragment;
import app.ui.dialogs.NeedInternetDialog;
import com.dalrenex.ui.logs.LogsAdapter;
import com.dalrenex.ui.logs.LogsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * kind chooses between the two apply() branches; every other callback casts target to its own
 * type.
 */
public final class CallbackAdapter implements EventStore.Function, OnFailureListener, RxCondition, RxMapper, ExpandableCardView.c_2, OnSuccessListener, androidx.lifecycle.u_2 {
    public final int kind;
    public final Object target;

    @Override
    public final void onFailure(Exception exception) {
        RequestClient.Listener listener = (RequestClient.Listener)target;
        String message = exception.getMessage();
        ExecutorListener executorListener = (ExecutorListener)listener;
        Executor executor = executorListener.executor;
        Callbacks.ErrorCallback callback = executorListener.callback;
        // The message is captured first, so the error callback runs on the listener's executor
        // with it, not on the failing thread.
        executor.execute(() -> callback.onError(message));
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                EventStore eventStore = (EventStore)target;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)object;
                eventStore.getClass();
                // Dropped-event rows are cleared, then the last upload time is set to the store
                // clock's current time.
                sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                return null;
            }
            default: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)target;
                Throwable throwable = (Throwable)object;
                // Exceptions are passed through as is. Other Throwables, such as Errors, are
                // wrapped in a RuntimeException because setException only takes an Exception.
                if (throwable instanceof Exception) {
                    taskCompletionSource.setException((Exception)throwable);
                    return Done.INSTANCE;
                } else {
                    taskCompletionSource.setException(new RuntimeException(throwable));
                }
            }
        }
        return Done.INSTANCE;
    }

    @Override
    public final void y(Object object) {
        RecyclerView.e_2 adapter = (LogsAdapter)target;
        ArrayList list = (ArrayList)object;
        ArrayList<LogsModel.Entry> entries = LogsAdapter.entries;
        adapter.getClass();
        // New entries are appended to the shared static list before the adapter is notified.
        LogsAdapter.entries.addAll(list);
        adapter.d();
    }

    // Cached campaigns stay valid until their expiration, or for one day after the cache file was written.
    @Override
    public final boolean test(Object object) {
        object = (CampaignsResponse)object;
        CampaignCache campaignCache = (CampaignCache)target;
        campaignCache.getClass();
        long l = ((CampaignsResponse)object).getExpirationMs();
        long l2 = campaignCache.clock.now();
        object = new File(campaignCache.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        boolean bl = true;
        // A nonzero expiration takes priority and is valid only while now is strictly before it.
        // Example: expiration 5000 and now 5000 means expired.
        if (l != 0L) {
            if (l2 < l) return bl;
            return false;
        } else {
            boolean bl2 = ((File)object).exists();
            // With no expiration and no cache file, the response is treated as valid.
            if (!bl2) return bl;
            l = ((File)object).lastModified();
            TimeUnit timeUnit = TimeUnit.DAYS;
            // Example: a file written at 0 ms stays valid until now reaches 86,400,000 ms.
            l += timeUnit.toMillis(1L);
            bl2 = l2 < l;
            if (bl2) return bl;
            return false;
        }
    }

    @Override
    public final void a(boolean bl) {
        AboutFragment aboutFragment = (AboutFragment)target;
        // When true, b() is called only on cards whose g flag is set. False has no visible effect.
        if (bl) {
            ExpandableCardView expandableCardView = aboutFragment.binding.mainCard;
            if (expandableCardView.g) {
                expandableCardView.b();
            }
            ExpandableCardView expandableCardView2 = aboutFragment.binding.extraCard;
            if (expandableCardView2.g) {
                expandableCardView2.b();
            }
        } else {
            int n = AboutFragment.defaultValue;
            aboutFragment.getClass();
        }
    }

    @Override
    public final void onSuccess(Object object) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo)object;
        NeedInternetDialog needInternetDialog = (NeedInternetDialog)target;
        int n = NeedInternetDialog.secondsLeft;
        needInternetDialog.getClass();
        object = appSetIdInfo.getId();
        // Missing config values fall back to a single space for the URL, an empty array for the
        // backoff list and auth type 3.
        String string = needInternetDialog.host.config.optString("integrity_url", " ");
        JSONArray jSONArray = needInternetDialog.host.config.optJSONArray("exponentialBackOff");
        if (jSONArray == null) {
            jSONArray = new JSONArray();
        }
        int n2 = needInternetDialog.host.config.optInt("auth_type", 3);
        n2 = NativeUtils.kr(n2, (String)object, jSONArray.toString(), string);
        // Result 0 makes the status view visible, and -1 reports an integrity failure and closes
        // the host. Any other value does nothing.
        if (n2 == 0) {
            needInternetDialog.binding.statusView.setVisibility(0);
        } else if (n2 == -1) {
            needInternetDialog.host.onIntegrityFailed();
            needInternetDialog.host.close();
        }
    }

    public CallbackAdapter(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
