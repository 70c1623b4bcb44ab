package app.sync;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.dalrenex.NativeUtils;
import com.dalrenex.ui.about.AboutFragment;
import com.dalrenex.ui.logs.LogsAdapter;
import com.dalrenex.ui.logs.LogsFragment;
import com.dalrenex.ui.offers.OffersAdapter;

import app.ui.dialogs.NeedInternetDialog;

import g9.o0_2;

import java.io.File;
import java.util.ArrayList;

import kc.w_2;

import org.json.JSONArray;

import r8.b0_2;
import r8.m0_2;

import app.push.g0_2;

/**
 * One class serves many callback interfaces. kind picks the branch in onSuccess, then and a, and
 * target must have the type that branch casts to.
 */
public final class CallbackHandler implements q4.b_2.a_2,
    SuccessContinuation, qa.a_2.a_3, Continuation, OnSuccessListener, OnCompleteListener, o7.d_2,
    ExpandableCardView.c_2, androidx.lifecycle.u_2 {
  public final int kind;
  public final Object target;

  public CallbackHandler(final int kind, final Object self) {
    this.kind = kind;
    this.target = self;
  }

  @Override
  public final void e(final qa.b_2 provider) {
    o8.c_2 cp = (o8.c_2) target;
    cp.getClass();
    if (Log.isLoggable("FirebaseCrashlytics", 3))
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    cp.b.set((o8.a_2) provider.get());
  }

  @Override
  public final void onComplete(final Task completed) {
    g0_2.a((Intent) target);
  }

  @Override
  public final Object c() {
    s_2 owner = (s_2) target;
    // Every pending event is reported as scheduled with 1 as its int argument.
    for (i4.s_2 call : owner.b.n())
      owner.c.onScheduled(call, 1);

    return null;
  }

  @Override
  public final void y(final Object logCard) {
    LogsAdapter adapter = (LogsAdapter) target;
    LogsFragment.TimestampFormat format = (LogsFragment.TimestampFormat) logCard;
    ArrayList<?> entries = LogsAdapter.entries;
    adapter.d();
  }

  @Override
  public final void onSuccess(final Object o) {
    switch (kind) {
    case 6:
      o0_2.a_2 listener = (o0_2.a_2) target;
      String id = ((d8.c_2) o).a();
      ((g9.f_2) listener).a(id);
      return;

    default:
      NeedInternetDialog dialog = (NeedInternetDialog) target;
      AppSetIdInfo id_token = (AppSetIdInfo) o;
      int seconds = NeedInternetDialog.secondsLeft;
      dialog.getClass();
      String result = id_token.getId();
      // Missing config keys fall back to " " for the URL and 3 for auth_type. A missing array is
      // sent as an empty JSON array, "[]".
      String s = dialog.host.config.optString("integrity_url", " ");
      JSONArray session = dialog.host.config.optJSONArray("exponentialBackOff");
      if (session == null) session = new JSONArray();
      int idx = NativeUtils.kr(dialog.host.config.optInt("auth_type", 3), result,
              session.toString(), s);

      // 0 shows the content and -1 resets and offers a retry. Any other result changes nothing.
      if (idx == 0)
        dialog.binding.contentView.setVisibility(View.VISIBLE);
      else if (idx == -1) {
        dialog.host.resetCheck();
        dialog.host.showRetry();
      }
      return;
    }
  }

  @Override
  public final Task then(final Object value) {
    switch (kind) {
    case 2: {
      e8.f_2 owner = (e8.f_2) target;
      d8.b_2 state = (d8.b_2) value;

      owner.i.execute(
              new f.u_2(
                      owner, 2, state));

      owner.m = state;
      e8.m_2 sp = owner.f;
      sp.getClass();
      e8.b_2 c = state instanceof e8.b_2 ?
              (e8.b_2) state : e8.b_2.c(state.b());

      // Refresh at issue time plus half the lifetime plus 5 minutes. If that passes expiry,
      // refresh 1 minute before expiry. Example: b=0 and c=400000 gives 500000, which exceeds
      // 400000, so 340000 is used.
      sp.e = c.b + (long) (c.c * 0.5) + 300_000L;
      if (sp.e > c.b + c.c)
        sp.e = c.b + c.c - 60_000L;

      if (sp.a()) {
        e8.g_2 scheduler = sp.a; long refreshAt = sp.e;
        ((f8.a_2.a_3) sp.b).getClass();
        // The stored refresh time is absolute, so the scheduler gets the remaining delay from now.
        scheduler.b(refreshAt - System.currentTimeMillis());
      }

      for (d8.d_2.a_2 stateListener :
              (ArrayList<d8.d_2.a_2>) owner.d)
        stateListener.a();

      e8.c_2 sc = e8.c_2.b(state);
      for (g8.a_2 h : (ArrayList<g8.a_2>) owner.c)
        h.a(sc);

      return Tasks.forResult(state);
    }

    default: {
      i8.d_2 i8Repo = (i8.d_2) target;
      i8.a_2 appCheckToken = (i8.a_2) value;
      k7.a_2 client = i8Repo.b;
      // A non-numeric i8Repo.a throws NumberFormatException here, before any request is made.
      Long projectNumber = Long.parseLong(i8Repo.a);
      String tmp1 = appCheckToken.a;
      if (tmp1 == null) throw new NullPointerException("Null nonce");
      return client.a(new k7.e_2(tmp1, projectNumber));
    }
    }
  }

  @Override
  public final Object then(final Task completed) {
    ((m0_2) target).getClass();
    boolean successful;
    // Success means the report was enqueued. Failure to delete the report file is only logged and
    // still returns true.
    if (completed.isSuccessful()) {
      b0_2 result = (b0_2) completed.getResult();
      w_2 crash = w_2.Y;
      crash.q("Crashlytics report successfully enqueued to DataTransport: " + result.c());
      File rn = result.b();
      if (rn.delete()) {
        crash.q("Deleted report file: " + rn.getPath());
      } else crash.t(
              "Crashlytics could not delete report file: " + rn.getPath(),
              null);

      successful = true;
    } else {
      Log.w("FirebaseCrashlytics",
              "Crashlytics report could not be enqueued to DataTransport",
              completed.getException());
      successful = false;
    }

    return successful;
  }

  @Override
  public final void a(final boolean enabledTrigger) {
    switch (kind) {
    case 9:
      AboutFragment fragment = (AboutFragment) target;
      // Opening an About card collapses any of the two cards that is currently expanded.
      if (enabledTrigger) {
        ExpandableCardView bugCard = fragment.binding.bugCard;
        if (bugCard.g) bugCard.b();
        ExpandableCardView faqsCard = fragment.binding.faqsCard;
        if (faqsCard.g) faqsCard.b();
      } else {
        int _value = AboutFragment.defaultValue;
        fragment.getClass();
      }

      return;

    default:
      OffersAdapter.OfferViewHolder holder = (OffersAdapter.OfferViewHolder) target;
      if (enabledTrigger) {
        RecyclerView list = holder.this$0.fragment.binding.offersList;
        // Collapse the previously expanded offer card when another one opens.
        for (int i = 0, end = list.getChildCount(); i < end; i++) {
          OffersAdapter.OfferViewHolder other = (OffersAdapter.OfferViewHolder)
                  list.H(list.getChildAt(i));

          // Only the previously opened card is collapsed, never this one and never a card whose
          // offer has extra set.
          if (holder.this$0.query.equals(other.offer.id) && !holder.offer.id.equals(
                  other.offer.id) && other.offer.extra == null)
            ((ExpandableCardView) other.cardBinding.card).b();
        }

        // This offer becomes the remembered open card for the next expand.
        holder.this$0.query = holder.offer.id;
      } else {
        int allowed = OffersAdapter.OfferViewHolder.VIEW_TYPE;
        holder.getClass();
      }

      return;
    }
  }
}
