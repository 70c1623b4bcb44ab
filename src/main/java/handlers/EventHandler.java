/*
 * Observer that writes each new host string into the About screen's website text.
 */
package handlers;

import androidx.lifecycle.Observer;

import com.dalrenex.ui.about.AboutFragment;

/** Kind 9: the support website shows on the About screen. */
public final class EventHandler implements Observer<String> {
    public final int kind;
    public final AboutFragment fragment;

    public EventHandler(int kind, AboutFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String host) {
        // A host that arrives while binding is null is dropped, not kept for later.
        if (fragment.binding != null) fragment.binding.websiteText.setText(host);
    }
}
