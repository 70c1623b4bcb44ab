package app.data;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import app.check.CheckResult;
import app.errors.ServiceException;
import app.logging.LogUtil;
import app.reactive.RxAction;
import app.reactive.RxMapper;
import app.report.ReportJson;
import app.runtime.ComponentScope;
import app.runtime.Provider;
import app.scheduling.Priorities;
import app.streams.ListSource;
import app.token.Token;
import app.transport.EventContext;
import app.transport.EventContextImpl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class serving several callback roles. Where a method has more than one meaning, kind picks
 * the branch.
 */
public final class ResultAdapter implements EventStore.Function, Continuation, ReportJson.ElementParser, RxAction, RxMapper, SuccessContinuation, Provider {
    public final int kind;
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        return ReportJson.parseElement(jsonReader);
    }

    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        // The response is not used; the continuation only signals completion with a null result.
        return Tasks.forResult(null);
    }

    @Override
    public Object provide(ComponentScope scope) {
        // kind 0 delegates to AbtRegistrar; every other kind returns the executor held by
        // ExecutorsRegistrar.b.
        switch (kind) {
            case 0: return AbtRegistrar.a(scope);
            default: return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
        }
    }

    @Override
    public void run() {
        LogUtil.log("Rate limiter client write success");
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0: {
                // Columns 1 to 3 are read as name, priority value and Base64 extras; column 0 is
                // not read.
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    EventContextImpl.Builder builder = EventContext.builder();
                    builder.setName(cursor.getString(1));
                    builder.setPriority(Priorities.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null extras column stays null instead of being decoded.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            default: {
                List list = (List) obj;
                // A null list is rejected with an NPE rather than wrapped.
                if (list != null) {
                    return new ListSource<>(list);
                }
                throw new NullPointerException("source is null");
            }
        }
    }

    @Override
    public Object then(Task task) {
        Object obj2;
        // A failure does not fail the returned task. It always completes successfully, with a
        // fixed error CheckResult on failure, so callers must inspect the result, not the task
        // state.
        if (task.isSuccessful()) {
            Token token = (Token) task.getResult();
            obj2 = CheckResult.fromToken(token);
        } else {
            new ServiceException(task.getException().getMessage(), task.getException());
            obj2 = new CheckResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==");
        }
        return Tasks.forResult(obj2);
    }

    public ResultAdapter(int i) {
        kind = i;
    }
}
