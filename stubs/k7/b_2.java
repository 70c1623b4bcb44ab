// Stand-in for Play Integrity (a licence-like service, not rebuilt), under the compiled name the
// code reads: the exception of a refused request; a.b is its error code.
package k7;

public class b_2 extends Exception {
    public static final class Status {
        public final int b;

        Status(int code) {
            b = code;
        }
    }

    public final Status a;

    public b_2(int code, String message) {
        super(code + ": " + message);
        a = new Status(code);
    }
}
