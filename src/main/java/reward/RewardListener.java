/*
 * Rewarded-ad callback that credits the engine with AdFlags.accessDuration hours of access.
 */
package reward;

import com.dalrenex.MainActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.concurrent.TimeUnit;

import flags.AdFlags;

/** A watched rewarded ad adds the access duration to the engine's time credit. */
public final class RewardListener implements OnUserEarnedRewardListener {
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The hours become milliseconds, so 1 gives 3600000. The RewardItem's amount and type are
        // ignored.
        MainActivity.UiNatives.oo(TimeUnit.HOURS.toMillis(AdFlags.accessDuration));
    }
}
