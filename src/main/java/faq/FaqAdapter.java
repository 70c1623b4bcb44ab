/*
 * A RecyclerView adapter over the fragment's FAQ list. It observes the faqs, takes each new list
 * whole and redraws. Each row shows a question, with an answer that starts collapsed and opens on
 * tap.
 */
package faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrenex.R;
import com.dalrenex.ui.faq.FaqFragment;

import java.util.ArrayList;
import java.util.Map;

/** Lists the FAQ's questions; tapping one shows or hides its answer. */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.Holder> {
    public ArrayList<Map.Entry<String, String>> items = new ArrayList<>();

    /**
     * The fragment must be a FaqFragment and must already have its view, because
     * getViewLifecycleOwner throws before onCreateView. The observation ends together with that
     * view.
     */
    public FaqAdapter(Fragment fragment) {
        ((FaqFragment) fragment).viewModel.faqs.observe(fragment.getViewLifecycleOwner(), list -> {
            // The list is replaced, not merged, so a later config never duplicates rows.
            items = list;
            notifyDataSetChanged();
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answer;

        Holder(View view) {
            super(view);
            question = view.findViewById(R.id.txt_question);
            answer = view.findViewById(R.id.txt_answer);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_faq_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.question.setText(items.get(position).getKey());
        holder.answer.setText(items.get(position).getValue());
        // Binding always collapses the answer, so a recycled row never shows the previous item's
        // expanded state. Scrolling a row away and back also collapses it.
        holder.answer.setVisibility(View.GONE);
        // The click listener switches only this holder's answer between VISIBLE and GONE.
        holder.itemView.setOnClickListener(v ->
                holder.answer.setVisibility(holder.answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
