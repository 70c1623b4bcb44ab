package app.data;

import android.view.View;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dalrenex.NativeUtils;
import app.ui.dialogs.NeedInternetDialog;
import com.dalrenex.ui.logs.LogsAdapter;
import com.dalrenex.ui.logs.LogsViewModel;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Kind 6 takes the AppSet id for NeedInternetDialog; kind 7 puts the engine's log entries into a
 * LogsAdapter. The callback casts target to its own type.
 */
public final class CallbackAdapter implements OnSuccessListener, androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object object) {
        LogsAdapter adapter = (LogsAdapter)target;
        ArrayList list = (ArrayList)object;
        ArrayList<LogsViewModel.LogEntry> entries = LogsAdapter.entries;
        adapter.getClass();
        // The engine hands over its whole log each time, so it replaces the shared static list
        // before the adapter is notified; an empty log empties the list.
        LogsAdapter.entries.clear();
        LogsAdapter.entries.addAll(list);
        adapter.notifyDataSetChanged();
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
        String integrityUrl = needInternetDialog.mainActivity.userProps.optString("integrity_url", " ");
        JSONArray backOff = needInternetDialog.mainActivity.userProps.optJSONArray("exponentialBackOff");
        if (backOff == null) {
            backOff = new JSONArray();
        }
        int authResult = needInternetDialog.mainActivity.userProps.optInt("auth_type", 3);
        authResult = NativeUtils.kr(authResult, (String)object, backOff.toString(), integrityUrl);
        // Result 0 makes the status view visible, and -1 ends the countdown and offers a retry.
        // Any other value does nothing.
        if (authResult == 0) {
            needInternetDialog.binding.authLayout.setVisibility(View.VISIBLE);
        } else if (authResult == -1) {
            NeedInternetDialog.secondsLeft = 0;
            needInternetDialog.binding.retryButton.setVisibility(View.VISIBLE);
        }
    }

    public CallbackAdapter(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
