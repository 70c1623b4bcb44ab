/*
 * Hides the buy-time button and its divider when the observed Boolean is false. A true value
 * leaves them as they are, so once hidden they stay hidden for this observer. The value must be a
 * non-null Boolean, or unboxing throws.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

public final class RenewButtonVisibilityObserver implements Observer {
    public final Button buyTimeButton;
    public final View orDivider;

    public RenewButtonVisibilityObserver(Button buyTimeButton, View orDivider) {
        this.buyTimeButton = buyTimeButton;
        this.orDivider = orDivider;
    }

    @Override
    public void onChanged(Object object) {
        boolean premiumFlag = (Boolean) object;
        if(!premiumFlag){
            buyTimeButton.setVisibility(View.GONE);
            orDivider.setVisibility(View.GONE);
        }
    }
}
