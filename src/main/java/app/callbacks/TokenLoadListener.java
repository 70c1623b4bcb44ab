/*
 * Success callback that posts the loaded token string to AppViewModel.statusMessage and then
 * decides what the home screen shows. With the stored preference flag true and saved entries for
 * the default config, it shows those entries on the current HomeFragment. Otherwise it may show
 * the no-access state. It also forwards server selections from ServerListAdapter to the activity.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dalrenex.AppViewModel;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.NativeUtils;
import com.dalrenex.R;
import com.dalrenex.ui.home.HomeFragment;
import app.storage.PreferenceStore;
import app.ui.ServerListAdapter;

import java.util.ArrayList;

public final class TokenLoadListener implements OnSuccessListener, ServerListAdapter.ServerSelectListener {
    public final MainActivity activity;

    public TokenLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object a) {
        MainActivity activity = this.activity;
        // The task result is cast to String, so any other result type throws ClassCastException
        // here.
        String token = (String) a;
        ArrayList<Long> excludeIds = MainActivity.pendingIds;
        AppViewModel.statusMessage.setValue(token);
        boolean localServersLoaded = Application.instance.lifecycleHelper.prefs.getBoolean("sdgfvvx/==", false);
        if (localServersLoaded) {
            NativeUtils.e();
        }
        PreferenceStore helper = Application.instance.lifecycleHelper;
        HomeFragment.entries = helper.getEntries(AppViewModel.defaultConfigName);
        if (!HomeFragment.entries.isEmpty() && localServersLoaded) {
            Fragment fragment = activity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).showEntries(1, HomeFragment.entries);
            }
        } else {
            // Example: flag true, no entries and a non-empty message show nothing. A false flag
            // always shows no access, as does a null or empty message. With entries and the flag
            // set but no HomeFragment current, nothing is shown either.
            if (activity.messageLiveData.getValue() == null || activity.messageLiveData.getValue().isEmpty() || !localServersLoaded) {
                activity.showNoAccess();
            }
        }
    }

    @Override
    public final void onServerSelected(int position) {
        activity.onServerSelected(position);
    }
}
