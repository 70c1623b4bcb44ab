/*
 * Holds a CryptoInfo together with one Pattern object that resetPattern zeroes and re-applies to
 * it.
 */
package ads.banner;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void resetPattern(CryptoInfoHolder cryptoInfoHolder) {
        // The Pattern's two counts are blocks to encrypt and blocks to skip. Both become 0, and
        // the same instance is reused rather than allocated per call.
        cryptoInfoHolder.pattern.set(0, 0);
        cryptoInfoHolder.cryptoInfo.setPattern(cryptoInfoHolder.pattern);
    }
}
