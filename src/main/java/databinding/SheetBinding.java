/*
 * Binds the server-list bottom sheet. The selected-server row inside it gets its own
 * ServerItemBinding over its subtree.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrenex.R;

/** The views of server_list_sheet: the bottom sheet that lists the servers. */
public final class SheetBinding {
    public final LinearLayout root;
    public final LinearLayout header;
    public final TextView title;
    public final ProgressBar progress;
    public final ServerItemBinding selectedServer;
    public final RecyclerView serverList;

    private SheetBinding(View root) {
        // The sheet root must be a LinearLayout. Missing children leave null fields instead of
        // throwing, unlike FragmentHomeBinding.
        this.root = (LinearLayout) root;
        this.header = root.findViewById(R.id.linearheader);
        this.title = root.findViewById(R.id.server_list_header);
        this.progress = root.findViewById(R.id.server_list_loader);
        // If the selected_server view is missing, ServerItemBinding's constructor throws
        // NullPointerException on findViewById.
        this.selectedServer = ServerItemBinding.bind(root.findViewById(R.id.selected_server));
        this.serverList = root.findViewById(R.id.serverListRecycler);
    }

    public static SheetBinding bind(View root) {
        return new SheetBinding(root);
    }
}
