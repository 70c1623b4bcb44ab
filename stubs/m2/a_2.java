// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * BillingClient. It connects at once, answers product details from a local catalogue (the JSON
 * array of products in the file named by the system property "billing.catalogue": productId,
 * type, title, price) and answers unpaid: no purchase history, and a purchase flow that ends
 * canceled. Only a test may set purchases, through {@link #testPurchases}.
 */
public class a_2 {
    /** Purchases that a test sets; empty otherwise. */
    public static final List<Purchase> testPurchases = new ArrayList<>();

    public final Handler c = new Handler(Looper.getMainLooper());
    public final h_2 listener;
    public boolean p = true;
    private boolean ready;

    public a_2(boolean enablePendingPurchases, Context context, h_2 listener) {
        this.listener = listener;
    }

    /** isReady. */
    public boolean E() {
        return ready;
    }

    /** startConnection. */
    public void G(b_2 stateListener) {
        // Setup always succeeds on the main thread and b() is never called, unlike Play Billing,
        // where setup can fail or the service disconnect.
        c.post(() -> {
            ready = true;
            stateListener.a(x_2.a);
        });
    }

    /** queryPurchaseHistoryAsync. */
    public void F(j_2 params, g_2 historyListener) {
        List<Purchase> history = new ArrayList<>();
        for (Purchase purchase : testPurchases)
            if (params.a.equals(purchase.type)) history.add(purchase);
        c.post(() -> historyListener.a(ready ? x_2.a : x_2.h, history));
    }

    public void queryProductDetailsAsync(i_2 params, e_2 detailsListener) {
        List<f_2> details = new ArrayList<>();
        JSONArray catalogue = catalogue();
        for (i_2.b_2 product : params.a) {
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject entry = catalogue.optJSONObject(i);
                if (entry != null && product.a.equals(entry.optString("productId")) && product.b.equals(entry.optString("type")))
                    details.add(new f_2(entry));
            }
        }
        c.post(() -> detailsListener.a(ready ? x_2.a : x_2.h, details));
    }

    /** Starts a purchase flow: it ends with a purchase a test set for the product, else canceled. */
    public d_2 launchBillingFlow(Activity activity, c_2 params) {
        if (!ready) return x_2.h;
        String productId = params.e.get(0).a.c;
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : testPurchases)
            if (purchase.a().contains(productId)) bought.add(purchase);
        // No purchase screen opens: the listener answers at once, unlike Play Billing, which waits
        // on the user's choice.
        c.post(() -> listener.b(bought.isEmpty() ? x_2.n : x_2.a, bought.isEmpty() ? null : bought));
        return x_2.a;
    }

    static JSONArray catalogue() {
        String path = System.getProperty("billing.catalogue");
        try {
            if (path != null)
                return new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }
}
