// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ProductDetails: b the JSON it was read from, c the product id, d the type, e the title, g the
 * formatted price, h the subscription offers (each with its token), a() the one-time offer.
 */
public class f_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String e;
    public final String g;
    public final List<d_2> h = new ArrayList<>();
    private final c_2 oneTime;

    public f_2(JSONObject json) {
        b = json;
        c = json.optString("productId");
        d = json.optString("type");
        e = json.optString("title");
        g = json.optString("price");
        // Without an offerToken the token is the product id plus ":offer", and a subscription gets
        // exactly one offer, where Play Billing lists each base plan and offer.
        String token = json.optString("offerToken", c + ":offer");
        if ("subs".equals(d)) {
            h.add(new d_2(token));
            oneTime = null;
        } else {
            oneTime = new c_2(token);
        }
    }

    public c_2 a() {
        return oneTime;
    }

    /** One-time purchase offer: a its token. */
    public static final class c_2 {
        public final String a;

        c_2(String token) {
            a = token;
        }
    }

    /** Subscription offer: a its token. */
    public static final class d_2 {
        public final String a;

        d_2(String token) {
            a = token;
        }
    }
}
