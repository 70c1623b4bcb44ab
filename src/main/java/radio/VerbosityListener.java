/*
 * Radio-group listener that sends the picked verbosity, as the index of the checked button, to the
 * engine and to the logs ViewModel.
 */
package radio;

import android.widget.RadioGroup;

import com.dalrenex.MainActivity;
import com.dalrenex.ui.logs.LogsFragment;

/** The picked verbosity (the button's index) goes to the engine and the list. */
public final class VerbosityListener implements RadioGroup.OnCheckedChangeListener {
    public final LogsFragment fragment;

    public VerbosityListener(LogsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the button's position in the group, not its id; a cleared group gives -1,
        // which is sent on as it is.
        int index = group.indexOfChild(group.findViewById(checkedId));
        MainActivity.UiNatives.ee(index);
        fragment.viewModel.verbosity.setValue(index);
    }
}
