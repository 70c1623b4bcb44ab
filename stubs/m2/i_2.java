// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

import java.util.List;

/** QueryProductDetailsParams: the products asked for. */
public class i_2 {
    public final List<b_2> a;

    public i_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public List<b_2> a;

        public a_2 a(List<b_2> products) {
            a = products;
            return this;
        }
    }

    /** One product: a its id, b its type. */
    public static final class b_2 {
        public final String a;
        public final String b;

        b_2(String id, String type) {
            a = id;
            b = type;
        }

        public static final class a_2 {
            public String a;
            public String b;

            /**
             * Builds even with a null id or type; Play Billing's product builder throws then.
             */
            public b_2 a() {
                return new b_2(a, b);
            }
        }
    }
}
