// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** A purchase: c its JSON, a() its products, b() whether it is purchased (not pending). */
public class Purchase {
    public final JSONObject c;
    public final String type;

    /**
     * The second argument is stored as a type here, whereas the Play Billing constructor takes the
     * purchase signature in that place.
     */
    public Purchase(String json, String type) throws org.json.JSONException {
        this.c = new JSONObject(json);
        this.type = type;
    }

    public List<String> a() {
        List<String> products = new ArrayList<>();
        if (c.has("productId")) products.add(c.optString("productId"));
        return products;
    }

    public boolean b() {
        return c.optInt("purchaseState", 1) == 1;
    }
}
