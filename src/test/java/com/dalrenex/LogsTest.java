/*
 * Checks the logs screen: the tunnel's start and stop lines listed with timestamps, the radio
 * groups that switch the timestamp format and the verbosity, and the menu action that clears the
 * list. Rows are read back as pairs of log text and shown time, the time being null where hidden.
 */
package com.dalrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrenex.ui.logs.LogsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LogsTest extends AppTestBase {

    private LogsFragment openLogs() {
        activity.navHostController.navigate(R.id.nav_logs);
        idle(1);
        return (LogsFragment) activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
    }

    /** The rows on screen: each its log text and, where shown, its time. */
    private static List<String[]> rows(LogsFragment logs) {
        RecyclerView list = logs.binding.recyclerView;
        // RecyclerView builds rows only after measure and layout; 4000 px keeps every row on
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView time = row.findViewById(R.id.txt_timestamp);
            rows.add(new String[]{((TextView) row.findViewById(R.id.txt_log)).getText().toString(),
                    time.getVisibility() == View.VISIBLE ? time.getText().toString() : null});
        }
        return rows;
    }

    @Test
    public void listsTheEnginesLinesWithTheChosenTimesVerbosityAndClear() throws Exception {
        // Connecting and then disconnecting produces both the start and the stop lines.
        useConfig(ConnectTest.CONFIG);
        connect();
        tapConnectButton();
        runServiceIntent();
        LogsFragment logs = openLogs();

        List<String[]> rows = rows(logs);
        assertTrue(rows.stream().anyMatch(r -> r[0].startsWith("Tunnel started")));
        assertTrue(rows.stream().anyMatch(r -> r[0].equals("Tunnel stopped")));
        // The default format shows two-digit day and month fields, a four-digit year and a 12-hour
        // time with AM or PM.
        assertTrue(rows.get(0)[1].matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d [AP]M"));

        ((RadioButton) logs.binding.timeStampRadioGroup.getChildAt(0)).setChecked(true);
        idle(1);
        assertTrue(rows(logs).stream().allMatch(r -> r[1] == null));
        ((RadioButton) logs.binding.timeStampRadioGroup.getChildAt(1)).setChecked(true);
        idle(1);
        assertTrue(rows(logs).get(0)[1].matches("\\d\\d:\\d\\d [AP]M"));

        ((RadioButton) logs.binding.verbRadioGroup.getChildAt(0)).setChecked(true);
        idle(1);
        assertFalse(rows(logs).stream().anyMatch(r -> r[0].equals("Tunnel stopped")));
        assertEquals(0, MainActivity.UiNatives.dd());

        MenuItem clear = activity.optionsMenu.findItem(R.id.action_clear_logs);
        // The clear action is visible on the logs screen and must empty the list.
        assertTrue(clear.isVisible());
        activity.optionsMenu.performIdentifierAction(R.id.action_clear_logs, 0);
        idle(1);
        assertEquals(0, rows(logs).size());
    }

    @Test
    public void aStoredTimestampSettingWithoutItsButtonOpensTheLogsWithNoneChecked() {
        MainActivity.UiNatives.gg(3);
        LogsFragment logs = openLogs();
        // getCheckedRadioButtonId returns -1 when no button in the group is checked; the format
        // must then read INVALID.
        assertEquals(-1, logs.binding.timeStampRadioGroup.getCheckedRadioButtonId());
        assertEquals(LogsFragment.TimestampFormat.INVALID, logs.viewModel.timestampFormat.getValue());
    }
}
