package app.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.flags.AdFlags;
import com.dalrenex.MainActivity;

import java.util.ArrayList;

public final class ResumeListener implements g1.i_2.b_2 {
    public final MainActivity activity;

    public ResumeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(g1.i_2 controller, g1.q_2 destination, Bundle arguments) {
        MainActivity activity = this.activity;
        ArrayList<Long> excludeIds = MainActivity.pendingIds;
        try {
            // The first destination change only clears firstRun. Later ones, with adOnNavigation
            // on, run MainActivityTask mode 1 on the main thread after 256 ms.
            if (!activity.firstRun && AdFlags.adOnNavigation) {
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(activity, 1), 256);
            }

            activity.firstRun = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
