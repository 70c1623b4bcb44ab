// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

/** The billing results the client hands out. */
public final class x_2 {
    public static final d_2 a = new d_2(0, "");
    public static final d_2 e = new d_2(-2, "Feature not supported.");
    public static final d_2 h = new d_2(-1, "Service disconnected.");
    public static final d_2 i = new d_2(6, "Error.");
    public static final d_2 j = new d_2(-3, "Timeout.");
    public static final d_2 k = new d_2(5, "Developer error.");
    public static final d_2 l = new d_2(5, "Invalid parameters.");
    public static final d_2 m = new d_2(-2, "Querying product details is not supported.");
    public static final d_2 n = new d_2(1, "User canceled.");
    public static final d_2 o = new d_2(4, "Item unavailable.");

    private x_2() {
    }
}
