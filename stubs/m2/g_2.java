// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

import java.util.List;

/** PurchaseHistoryResponseListener. */
public interface g_2 {
    void a(d_2 result, List purchases);
}
