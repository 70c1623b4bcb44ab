/*
 * An Observer that writes the support e-mail address into the About screen's emailText.
 */
package callbacks;

import androidx.lifecycle.Observer;

import com.dalrenex.ui.about.AboutFragment;

/** Kind 10: the support e-mail shows on the About screen. */
public final class StateCallback implements Observer<String> {
    public final int kind;
    public final AboutFragment fragment;

    public StateCallback(int kind, AboutFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String email) {
        // A value that arrives while binding is null, before the view exists or after it is gone,
        // is dropped.
        if (fragment.binding != null) fragment.binding.emailText.setText(email);
    }
}
