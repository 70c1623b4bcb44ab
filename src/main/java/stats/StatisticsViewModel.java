package stats;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalrenex.MainActivity;

/** The byte counts that the engine measured, one entry a second. */
public class StatisticsViewModel extends ViewModel {
    /**
     * Starts as an empty array, not null, so observers get a usable value before the first
     * measurement arrives.
     */
    public MutableLiveData<MainActivity.BandWidthPerSec[]> bandwidth = new MutableLiveData<>(new MainActivity.BandWidthPerSec[0]);
}
