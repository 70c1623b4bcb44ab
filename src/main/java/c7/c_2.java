package c7;

import android.view.View;

import com.dalrenex.ui.offers.OffersFragment;

/** Kind 3: restore, the offers screen asks billing for its purchases again and reloads. */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final OffersFragment fragment;

    public c_2(int kind, OffersFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showState(2);
        fragment.whenBillingReady(new androidx.activity.b_2(6, fragment));
    }
}
