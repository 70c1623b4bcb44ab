/*
 * Captures the host activity in onAttach and the Dialog in onCreateDialog for subclasses. It also
 * offers helpers for the full-screen no-title style and for back-button dismissal, while onChanged
 * and updateCountdown are empty hooks to override.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.dalrenex.MainActivity;
import com.dalrenex.R;

/**
 * Base of the app's dialogs: holds the shown Dialog and the host activity, gives them the
 * full-screen style and observes what they register.
 */
public abstract class BaseDialogFragment extends DialogFragment implements Observer<Object> {

    public Dialog dialog;

    public MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the dialog is attached to any activity other
        // than MainActivity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    /**
     * DialogFragment reads the style when it builds the dialog, so call this before onCreateDialog
     * runs, for example from onCreate.
     */
    public void setStyle() {
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);
    }

    public void setBackDismissible(boolean dismissible) {
        // Passing false stops both the back button and taps outside the dialog from closing it.
        setCancelable(dismissible);
    }

    @Override
    public void onChanged(Object value) {
    }

    /** Redraws a countdown that the dialog shows; most dialogs have none. */
    public void updateCountdown() {
    }
}
