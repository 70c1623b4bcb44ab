/*
 * Home screen ViewModel that holds the config-fetch timing, which ConfigFetchListener updates, the
 * ad-slot choice and the status events.
 */
package home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/** The home screen's config-fetch timing, its native-ad slot and its status events. */
public class HomeViewModel extends ViewModel {
    /**
     * Set to the completion time of each fetch, whether it succeeded or failed, so the next fetch
     * is timed from that moment.
     */
    public long lastConfigFetch = 0;
    /**
     * ConfigFetchListener clears this flag at the end of every completion, even one that threw.
     */
    public boolean fetchingConfig = false;
    /** Milliseconds between remote-config fetches. */
    public long configRefreshInterval = 900000L;
    /** 3 for the medium native-ad view, 2 for the small one. */
    public int adSlot = 2;
    /** Status codes 1 to 6 for handleStatus. */
    public MutableLiveData<Integer> events = new MutableLiveData<>();
}
