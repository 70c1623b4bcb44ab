// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

import java.util.ArrayList;
import java.util.List;

/**
 * BillingFlowParams: a whether the package name is set, b the obfuscated account id, c the profile
 * id, d the subscription update, e the products, f the skus, g whether the offer is personalized.
 */
public class c_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public List<a_2> e = new ArrayList<>();
    public ArrayList f = new ArrayList();
    public boolean g;

    /** ProductDetailsParams: a the product. */
    public static final class a_2 {
        public final f_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        /** Builder: a the product, b the offer token. */
        public static final class a_3 {
            public f_2 a;
            public String b;
        }
    }

    /** SubscriptionUpdateParams: a the old purchase token, b the replacement mode. */
    public static final class b_2 {
        public String a;
        public int b;

        /** Builder: a the token, b whether it may be empty, c the mode. */
        public static final class a_2 {
            public String a;
            public boolean b;
            public int c;

            /**
             * Builds with no check and b unread, unlike Play Billing, whose build() throws when no
             * old purchase token is given.
             */
            public b_2 a() {
                b_2 params = new b_2();
                params.a = a;
                params.b = c;
                return params;
            }
        }
    }
}
