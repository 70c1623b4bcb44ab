// Stand-in for Play Integrity (a licence-like service, not rebuilt): IntegrityTokenRequest.
package integrityapi;

public final class TokenRequest {
    public final String nonce;
    public final Long cloudProjectNumber;

    public TokenRequest(String nonce, Long cloudProjectNumber) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }
}
