/*
 * Holds the log entry type, one static LiveData list of entries shared by all instances, and
 * per-instance timestamp format and verbosity values. LogsFragment replaces the defaults with
 * native values in onCreateView.
 */
package com.dalrenex.ui.logs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class LogsViewModel extends ViewModel {
    public static final class LogEntry {
        //等级
        public int level = 0;
        //时间
        public long timestamp = 0;
        //消息
        public String message = "";

        public LogEntry() {
        }

        public LogEntry(int level, long timestamp, String message) {
            this.level = level;
            this.timestamp = timestamp;
            this.message = message;
        }
    }

    /**
     * Static, so every fragment and adapter observes the same list, and that list is never null
     * initially.
     */
    public static MutableLiveData<ArrayList<LogEntry>> logEntries = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<LogsFragment.TimestampFormat> timestampFormat = new MutableLiveData<>(LogsFragment.TimestampFormat.ISO);
    public MutableLiveData<Integer> verbosity = new MutableLiveData<>(Integer.valueOf(2));
}
