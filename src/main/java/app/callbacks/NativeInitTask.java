/*
 * Runnable whose only work is a call to NativeUtils.h() on whichever thread runs it.
 */
package app.callbacks;

import com.dalrenex.Application;
import com.dalrenex.NativeUtils;

public final class NativeInitTask implements Runnable {
    @Override
    public final void run() {
        Application application = Application.instance;
        NativeUtils.h();
    }
}
