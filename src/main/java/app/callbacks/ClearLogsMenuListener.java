/*
 * Menu handler that calls the native bb() routine, then posts a new empty list to
 * LogsViewModel.logEntries so observers see no entries.
 */
package app.callbacks;

import android.view.MenuItem;

import com.dalrenex.MainActivity;
import com.dalrenex.ui.logs.LogsViewModel;

import java.util.ArrayList;

public final class ClearLogsMenuListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity.UiNatives.bb();
        LogsViewModel.logEntries.setValue(new ArrayList<>());
        // Returning true marks the menu click as handled.
        return true;
    }
}
