/*
 * Runnable that sends the tunnel start result to MainActivity as a local broadcast.
 */
package runnables;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalrenex.tun.ToyVpnService;

/** Kind 1: tells MainActivity's receiver whether the tunnel started (start_success). */
public final class StartResultRunnable implements Runnable {
    public final ToyVpnService service;
    public final boolean success;
    public final int kind;

    public StartResultRunnable(ToyVpnService service, boolean success, int kind) {
        this.service = service;
        this.success = success;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The action "service_message" and the extra key "start_success" must match what the
        // receiver filters on and reads. kind plays no part.
        Intent result = new Intent("service_message");
        result.putExtra("start_success", success);
        // LocalBroadcastManager delivers only to receivers in this process, and the service serves
        // as the Context.
        LocalBroadcastManager.getInstance(service).sendBroadcast(result);
    }
}
