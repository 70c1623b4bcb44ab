// Stand-in for the realtime database client (not served), under the compiled names the home
// screen calls; it reads the local document of localdb.LocalDatabase.
package g8;

/** DatabaseError: the same error as the offers store's. */
public final class a_2 extends b9.a_2 {
    public a_2(String message) {
        super(message);
    }
}
