// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

/** BillingResult: a is the response code (0 OK, 1 user canceled, -1 disconnected, -2 unsupported, 4 unavailable). */
public class d_2 {
    public int a;
    public String b = "";

    public d_2() {
    }

    public d_2(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
