/*
 * Binds a list of ServerItem rows to inflated row views and reports taps to a ServerSelectListener
 * with the row's current adapter position. The list is replaced as a whole through setItems.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrenex.R;
import com.dalrenex.ServerListViewModel;

import java.util.ArrayList;

import databinding.ServerItemBinding;

/** Lists the servers in the bottom sheet; a tap hands the row's position to the listener. */
public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.Holder> {

    public interface ServerSelectListener {
        void onServerSelected(int index);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ServerItemBinding binding;

        Holder(ServerItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    public ArrayList<ServerListViewModel.ServerItem> items = new ArrayList<>();
    public final ServerSelectListener listener;

    public ServerListAdapter(ServerSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The list reference is kept as given, and notifyDataSetChanged rebinds every row.
     */
    public void setItems(ArrayList<ServerListViewModel.ServerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new Holder(ServerItemBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycleview_server_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ServerListViewModel.ServerItem item = items.get(position);
        holder.binding.name.setText(item.duplicate ? item.name : item.name + " (2)");
        holder.binding.region.setText(item.region);
        // selected is applied on every bind, so a recycled row does not keep the previous item's
        // state.
        holder.binding.root.setSelected(item.selected);
        // The position is read at click time, so it follows any moves since binding. It is
        // RecyclerView.NO_POSITION (-1) if the row was removed, and that value is passed on as it
        // is.
        holder.binding.root.setOnClickListener(v -> listener.onServerSelected(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
