/*
 * A ViewModel that publishes the selected server's config again, as indented JSON text, each time
 * the server list changes.
 */
package config;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.dalrenex.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** The config that the app holds for the connection: the selected server's, as text. */
public class ConfigViewModel extends ViewModel {
    public final MediatorLiveData<String> configLiveData = new MediatorLiveData<>();

    public ConfigViewModel() {
        // Needs MainActivity.mainActivityInstance and its viewModel to exist when this is
        // constructed.
        MainActivity activity = MainActivity.mainActivityInstance;
        configLiveData.addSource(activity.viewModel.serversLiveData, servers -> {
            // The new server list itself is not read; selectedConfig decides what is shown.
            JSONObject config = MainActivity.mainActivityInstance.selectedConfig();
            try {
                // No selection gives an empty string. Otherwise the JSON is indented by two
                // spaces, and if that throws the compact form is used instead.
                configLiveData.setValue(config == null ? "" : config.toString(2));
            } catch (JSONException e) {
                configLiveData.setValue(config.toString());
            }
        });
    }
}
