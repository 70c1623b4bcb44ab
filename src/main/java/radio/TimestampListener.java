/*
 * Radio-group listener that sends the picked timestamp format, as the index of the checked button,
 * to the engine and to the logs ViewModel.
 */
package radio;

import android.widget.RadioGroup;

import com.dalrenex.MainActivity;
import com.dalrenex.ui.logs.LogsFragment;

/** The picked timestamp format (the button's index) goes to the engine and the list. */
public final class TimestampListener implements RadioGroup.OnCheckedChangeListener {
    public final LogsFragment fragment;

    public TimestampListener(LogsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // indexOfChild gives the button's position among the group's children. A cleared group
        // passes -1 as checkedId, findViewById then returns null, and the index is -1.
        int index = group.indexOfChild(group.findViewById(checkedId));
        MainActivity.UiNatives.gg(index);
        // The +1 offset makes button 0 pick the second constant, so values()[0] is reached only by
        // index -1.
        fragment.viewModel.timestampFormat.setValue(LogsFragment.TimestampFormat.values()[index + 1]);
    }
}
