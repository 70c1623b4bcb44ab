package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dalrenex.MainActivity;
import com.dalrenex.R;

/**
 * Base of the app's dialogs: bridges the framework's lifecycle to the letters that the dialogs
 * override (C onCreate, J onPause, L onResume, N onStart, O onStop), holds the shown Dialog and
 * the host activity, gives them the full-screen style and observes what they register.
 */
public abstract class BaseDialogFragment extends DialogFragment implements Observer<Object> {

    public Dialog dialog;

    public MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        C(savedInstanceState);
    }

    public void C(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        J();
    }

    public void J() {
        super.onPause();
    }

    @Override
    public void onResume() {
        L();
    }

    public void L() {
        super.onResume();
    }

    @Override
    public void onStart() {
        N();
    }

    public void N() {
        super.onStart();
    }

    @Override
    public void onStop() {
        O();
    }

    public void O() {
        super.onStop();
    }

    public Context k() {
        return getContext();
    }

    public LifecycleOwner s() {
        return getViewLifecycleOwner();
    }

    public void setStyle() {
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);
    }

    public void setBackDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    @Override
    public void onChanged(Object value) {
    }

    /** Redraws a countdown that the dialog shows; most dialogs have none. */
    public void updateCountdown() {
    }
}
