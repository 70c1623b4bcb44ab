// Stand-in for the realtime database client (not served), under the compiled names the home
// screen calls; it reads the local document of localdb.LocalDatabase.
package l8;

/** ValueEventRegistration: the listener registered at a reference. */
public final class n0_2 {
    public final g8.j_2 listener;

    /**
     * Keeps only the listener; the database and query are dropped, unlike Firebase's registration,
     * which keeps both.
     */
    public n0_2(Object database, g8.j_2 listener, Object query) {
        this.listener = listener;
    }
}
