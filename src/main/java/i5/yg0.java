/*
 * Acts as a factory whose behavior is chosen by the integer given to the constructor. zzb switches
 * on a and treats the single source b differently for each case, either casting b itself or
 * casting the result of b.zzb(). Cases 1 to 3 wrap the same kind of set in different classes, and
 * case 8 builds a scheduler. Any id outside 0 to 8 falls to the default.
 */
package i5;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzj;

import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class yg0 implements ua2 {

    public final int a;
    public final cb2 b;

    /**
     * providerId must match the kind of source passed in; a mismatched pair shows up only as a
     * ClassCastException when zzb runs.
     */
    public yg0(cb2 source, int providerId) {
        this.a = providerId;
        this.b = source;

    }

    @Override
    public final Object zzb() {
        switch (a) {
            case 0: {
                zzj util = ((ge0) b).zzb();
                return new xg0(util);
            }
            case 1: {
                Set set = ((ab2) b).zzb();
                return new xm0(set);
            }
            case 2: {
                Set set = ((ab2) b).zzb();
                return new un0(set);
            }
            case 3: {
                Set set = ((ab2) b).zzb();
                return new jq0(set);
            }
            case 4: {
                xp0 listener = (xp0) b.zzb();
                return new cq0(listener, a90.f);
            }
            case 5: {
                // Returns REWARDED_INTERSTITIAL only when the nested o.a value equals 3; any other
                // value, such as 0 or 2, gives REWARD_BASED_VIDEO_AD.
                return ((zl0) b).a().o.a == 3 ? rm.REWARDED_INTERSTITIAL : rm.REWARD_BASED_VIDEO_AD;
            }
            case 6: {
                Context context = ((ie0) b).a();
                return new py0(context);
            }
            case 7: {
                String requestId = (String) b.zzb();
                gi1 requestInfo = new gi1();
                requestInfo.a.put("request_id", requestId);
                return requestInfo;
            }
            case 8: {
                // The pool has one core thread made by the supplied ThreadFactory. The
                // unconfigurable wrapper stops callers from casting back to the pool to change its
                // settings.
                ScheduledExecutorService scheduledExecutorService = Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, (ThreadFactory) b.zzb()));
                kc.w_2.I((scheduledExecutorService));
                return scheduledExecutorService;
            }
            // Taken for every id not handled above, for example 9 or a negative value.
            default: {
                yi1 set = (yi1) b.zzb();
                return new xi1(set);
            }
        }
    }
}
