// Stand-in for Play Integrity (a licence-like service, not rebuilt): the answer to a token
// request. The stand-in never issues one.
package integrity;

public final class IntegrityInfo {
    public final String token;

    public IntegrityInfo(String token) {
        this.token = token;
    }
}
