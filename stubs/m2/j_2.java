// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

/** QueryPurchaseHistoryParams: a is the product type. */
public class j_2 {
    public final String a;

    j_2(String type) {
        a = type;
    }

    public static final class a_2 {
        public String a;

        /**
         * A null type passes here; Play Billing throws.
         */
        public j_2 a() {
            return new j_2(a);
        }
    }
}
