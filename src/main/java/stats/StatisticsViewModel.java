package stats;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import com.dalrenex.MainActivity;

/** The byte counts that the engine measured, one entry a second. */
public class StatisticsViewModel extends ViewModel {
    public t_2<MainActivity.BandWidthPerSec[]> bandwidth = new t_2<>(new MainActivity.BandWidthPerSec[0]);
}
