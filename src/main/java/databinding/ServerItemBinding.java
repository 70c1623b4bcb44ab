/*
 * Binds one server row's name and region text views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.dalrenex.R;

/** The views of recycleview_server_list: one server row. */
public final class ServerItemBinding {
    public final View root;
    public final TextView name;
    public final TextView region;

    private ServerItemBinding(View root) {
        this.root = root;
        // findViewById also checks root itself. A missing id leaves the field null instead of
        // throwing.
        this.name = root.findViewById(R.id.server_name);
        this.region = root.findViewById(R.id.server_region);
    }

    public static ServerItemBinding bind(View root) {
        return new ServerItemBinding(root);
    }
}
