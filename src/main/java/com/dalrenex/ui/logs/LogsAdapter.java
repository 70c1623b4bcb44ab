/*
 * Binds log entries to rows of a RecyclerView. The constructor copies the current entries into a
 * static list and registers three observers on the fragment's view lifecycle: one on the shared
 * log entries, one on the timestamp format and one on the verbosity. Each row uses a
 * LogViewHolder. That holder checks for its separator, message and timestamp views and throws if
 * any is missing. onBindViewHolder reads the fragment's timestamp format to decide whether to show
 * a time and which pattern to use.
 */
package com.dalrenex.ui.logs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.CallbackAdapter;

import binding.ViewBinder;

import callbacks.CallbackListener;

import com.dalrenex.R;

import app.sync.CallbackHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import views.LayoutBinding;

public final class LogsAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance shares one list; each new adapter clears it and refills
     * it.
     */
    public static ArrayList<LogsViewModel.LogEntry> entries = new ArrayList<>();
    public LogsFragment fragment;

    //构造
    public LogsAdapter(LogsFragment fragment) {
        super();
        this.fragment = fragment;
        // Copies the current log entries once. Later changes arrive through the three observers
        // registered with fragment.getViewLifecycleOwner(), which need fragment.viewModel to be already set.
        entries.clear();
        // Requires logEntries to hold a non-null list, and its initial value is an empty
        // ArrayList.
        entries.addAll(LogsViewModel.logEntries.getValue());
        LogsViewModel.logEntries.observe(fragment.getViewLifecycleOwner(), new CallbackAdapter(7, this));
        fragment.viewModel.timestampFormat.observe(fragment.getViewLifecycleOwner(), new CallbackHandler(11, this));
        fragment.viewModel.verbosity.observe(fragment.getViewLifecycleOwner(), new CallbackListener(6, this));
    }

    @Override
    public final int getItemCount() {
        // Counts the copied entries, not the current LiveData value, so new entries show only once
        // the copy is updated.
        return entries.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_log_list, parent, false);
        return new LogViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //修改文本
        LogViewHolder viewHolder = (LogViewHolder) holder;
        ((LinearLayout) viewHolder.binding.root).setVisibility(View.VISIBLE);
        // The NONE format hides both the timestamp text and the separator row.
        if (fragment.viewModel.timestampFormat.getValue() == LogsFragment.TimestampFormat.NONE) {
            ((TextView) viewHolder.binding.third).setVisibility(View.GONE);
            ((LinearLayout) viewHolder.binding.first).setVisibility(View.GONE);
        } else {
            ((TextView) viewHolder.binding.third).setVisibility(View.VISIBLE);
            ((LinearLayout) viewHolder.binding.first).setVisibility(View.VISIBLE);
            // The stored timestamp is treated as milliseconds since the epoch.
            Date date = new Date(entries.get(position).timestamp);
            // Only code 1 (SHORT) gets the 12-hour time alone, for example "02:05 PM". ISO (2) and
            // INVALID (-1) both get the day-month-year pattern in front. Both patterns use the
            // default locale and time zone.
            DateFormat dateFormat = fragment.viewModel.timestampFormat.getValue().code == 1 ? new SimpleDateFormat("hh:mm a") : new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            ((TextView) viewHolder.binding.third).setText(dateFormat.format(date));
        }
        ((TextView) viewHolder.binding.second).setText(entries.get(position).message);
    }

    /**
     * 自定义视图保持者
     */
    public final class LogViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding holds the row root, the separator as first, the message as second and the
         * timestamp as third.
         */
        public LayoutBinding binding;

        public LogViewHolder(View itemView) {
            super(itemView);
            //初始化自定义布局
            int missingId = R.id.log_linear_separator;
            // Same pattern as the fragments: missingId tracks the next view checked, so the
            // exception names the first absent one.
            LinearLayout separator = (LinearLayout) ViewBinder.findChildViewById(itemView, R.id.log_linear_separator);
            if (separator != null) {
                missingId = R.id.txt_log;
                TextView txtLog = (TextView) ViewBinder.findChildViewById(itemView, R.id.txt_log);
                if (txtLog != null) {
                    missingId = R.id.txt_timestamp;
                    TextView txtTimestamp = (TextView) ViewBinder.findChildViewById(itemView, R.id.txt_timestamp);
                    if (txtTimestamp != null) {
                        binding = new LayoutBinding((LinearLayout) itemView, separator, txtLog, txtTimestamp);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
