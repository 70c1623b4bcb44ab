package viewmodels;

import androidx.lifecycle.ViewModel;

/** The About screen's view model; its texts come from the app config and AppViewModel. */
public class AboutViewModel extends ViewModel {
}
