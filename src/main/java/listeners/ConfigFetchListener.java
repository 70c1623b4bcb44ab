/*
 * Completion listener for the home screen's remote-config fetch. When the fragment still has a
 * binding, a success applies the fetched config string and, if applyConfig accepts it, counts a
 * config update and sets connection state code 3. A failure shows the internet-required status
 * unless a message is already showing. Both paths set the refresh interval and the fetch time that
 * HomeViewModel keeps. fetchingConfig is cleared after the try block, so it is cleared even when
 * applying threw.
 */
package listeners;

import android.util.Log;

import com.dalrenex.AppState;
import com.dalrenex.AppViewModel;
import com.dalrenex.MainActivity;
import com.dalrenex.ui.home.HomeFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeUnit;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The remote-config fetch of the home screen is complete: on success the config named
 * AppViewModel.defaultConfigName is applied and the next fetch is due in 15 minutes; on failure
 * the screen says that the internet is required and the fetch is tried again in a second.
 */
public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    public final HomeFragment fragment;

    public ConfigFetchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        try {
            // With no binding, the interval and fetch time stay unchanged, but the flag is still
            // cleared below.
            if (fragment.binding != null) {
                if (task.isSuccessful()) {
                    Log.d("com.dalrenex", "Config params updated: " + task.getResult());
                    // 900000 ms is 15 minutes between refreshes after a successful fetch.
                    fragment.viewModel.configRefreshInterval = 900000L;
                    // The time is recorded before the config is applied, so the next fetch is due
                    // 15 minutes from here even if applying fails.
                    fragment.viewModel.lastConfigFetch = System.currentTimeMillis();
                    // The count and the state code change only when applyConfig returns true; a
                    // rejected config still counts as a successful fetch for timing.
                    if (fragment.applyConfig(FirebaseRemoteConfig.getInstance().getString(AppViewModel.defaultConfigName), 2)) {
                        AppState.configUpdates.setValue(AppState.configUpdates.getValue() + 1);
                        AppViewModel.connectionStateCode.setValue(3);
                    }
                } else {
                    // A message in messageLiveData takes precedence over the internet-required
                    // text.
                    if (MainActivity.mainActivityInstance.messageLiveData.getValue() == null) {
                        fragment.binding.configStatus.setText(fragment.getResources().getString(com.dalrenex.R.string.STATUS_INTERNET_REQUIRED));
                    }
                    // Math.min(6, 0) is 0 and 2^0 is 1, so the retry interval is 1000 ms.
                    fragment.viewModel.configRefreshInterval = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, Math.min(6, 0)));
                    // Recording the failure time makes the one-second retry count from now.
                    fragment.viewModel.lastConfigFetch = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
            // Any exception, including one from applyConfig, is only printed; the flag below is
            // still cleared, so it never stays true after a completion.
            e.printStackTrace();
        }
        // fetching is cleared on both the success and failure paths.
        fragment.viewModel.fetchingConfig = false;
    }
}
