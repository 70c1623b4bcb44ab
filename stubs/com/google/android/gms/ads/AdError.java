// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a load succeeds with a plain
// placeholder unless the system property "ads.fail" is "true"; show runs the shown, reward and
// dismissed callbacks in order.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
