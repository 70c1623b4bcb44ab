// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

import java.util.List;

/** PurchasesUpdatedListener. */
public interface h_2 {
    void b(d_2 result, List purchases);
}
