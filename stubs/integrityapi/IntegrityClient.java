// Stand-in for Play Integrity (a licence-like service, not rebuilt): IntegrityManager. Like a
// licence server's stand-in, it always refuses: every request fails with "API not available" (-1).
package integrityapi;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IntegrityClient {
    public Task<IntegrityInfoToken> request(TokenRequest request) {
        // Every request fails with its nonce unread, where Play Integrity can answer with a token.
        return Tasks.forException(new k7.b_2(-1, "Integrity API is not available."));
    }

    /** The token of an answer, which this stand-in never gives. */
    public static final class IntegrityInfoToken {
        public final String token;

        IntegrityInfoToken(String token) {
            this.token = token;
        }
    }
}
