// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package m2;

/** BillingClientStateListener: a(result) when setup finished, b() when the service disconnected. */
public interface b_2 {
    void a(d_2 result);

    void b();
}
