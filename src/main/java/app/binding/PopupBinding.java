/*
 * Holds final references to the popup's root and to its views: the two auth layouts, the integrity
 * code and to-do texts, the outer layout and the retry button.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** The views of need_internet_pop_up that NeedInternetDialog keeps. */
public final class PopupBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat authExtraLayout;
    public final ConstraintLayout authLayout;
    public final TextView integrityCode;
    public final LinearLayout outerLayout;
    public final MaterialButton retryButton;
    public final TextView txtAuthTodo;

    /**
     * Stores the given views only and finds nothing itself, so the caller must pass views from the
     * inflated layout. A null argument stays null in its field.
     */
    public PopupBinding(ConstraintLayout root, LinearLayoutCompat authExtraLayout, ConstraintLayout authLayout,
            TextView integrityCode, LinearLayout outerLayout, MaterialButton retryButton, TextView txtAuthTodo) {
        this.root = root;
        this.authExtraLayout = authExtraLayout;
        this.authLayout = authLayout;
        this.integrityCode = integrityCode;
        this.outerLayout = outerLayout;
        this.retryButton = retryButton;
        this.txtAuthTodo = txtAuthTodo;
    }
}
