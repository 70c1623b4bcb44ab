// Stand-in for Play Integrity (a licence-like service, not rebuilt): IntegrityManagerFactory.
package integrity;

import android.content.Context;

import integrityapi.IntegrityClient;

public final class IntegrityManagers {
    private IntegrityManagers() {
    }

    public static IntegrityClient create(Context context) {
        return new IntegrityClient();
    }
}
