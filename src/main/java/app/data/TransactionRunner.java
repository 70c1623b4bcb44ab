package app.data;

import android.database.sqlite.SQLiteDatabase;

import app.events.CampaignEvent;
import app.events.Interaction;
import app.events.Outcome;
import app.inapp.AnalyticsLogger;
import app.inapp.InAppCallback;
import app.inapp.model.Message;
import app.proto.MessageBase;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Both methods reuse the three fields with different types. apply() expects a store and two SQL
 * strings; onSuccess() expects a logger, a message and an interaction type.
 */
public final class TransactionRunner implements EventStore.Function, OnSuccessListener {
    public final Object owner;
    public final Object createSql;
    public final Object querySql;
    @Override
    public final Object apply(Object object) {
        EventStore eventStore = (EventStore)owner;
        String string = (String)createSql;
        String string2 = (String)querySql;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)object;
        eventStore.getClass();
        // Order matters here. The first statement runs, then the query rows go to the callback,
        // and only then are events with 16 or more attempts deleted, so the callback still sees
        // those events.
        sQLiteDatabase.compileStatement(string).execute();
        EventStore.consumeCursor(sQLiteDatabase.rawQuery(string2, null), new InAppCallback(2, eventStore));
        sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void onSuccess(Object object) {
        AnalyticsLogger logger = (AnalyticsLogger)owner;
        Message message = (Message)createSql;
        Interaction.Type type = (Interaction.Type)querySql;
        String string = (String)object;
        AnalyticsLogger.Sink sink = logger.sink;
        Outcome outcome = (Outcome)AnalyticsLogger.outcomeByType.get(type);
        MessageBase.Builder builder = logger.newEventBuilder(message, string);
        // Must run before setOutcome writes to builder.instance directly.
        builder.ensureMutable();
        CampaignEvent.setOutcome((CampaignEvent)builder.instance, outcome);
        byte[] bytes = ((CampaignEvent)builder.build()).toBytes();
        ((InAppCallback)sink).send(bytes);
    }

    public TransactionRunner(Object object, Object object2, Object object3) {
        this.owner = object;
        this.createSql = object2;
        this.querySql = object3;
    }
}
