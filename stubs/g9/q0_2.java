// Stand-in for the realtime database client (not served), under the compiled names the code
// calls; it reads the local document of localdb.LocalDatabase.
package g9;

/** ValueEventRegistration: the listener registered at a reference. */
public final class q0_2 {
    public final b9.j_2 listener;

    /**
     * Keeps only the listener; the database and query are dropped, unlike Firebase's registration,
     * which keeps both.
     */
    public q0_2(Object database, b9.j_2 listener, k9.k_2 query) {
        this.listener = listener;
    }
}
