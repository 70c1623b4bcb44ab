// Stand-in for the sign-in service that the engine asks for a token (not rebuilt): it refuses
// every request.
package signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignInService {
    public Task<String> requestToken() {
        return Tasks.forException(new IllegalStateException("Sign-in is not available."));
    }
}
