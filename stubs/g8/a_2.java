// Stand-in for the realtime database client (not served), under the compiled names the home
// screen calls; it reads the local document of localdb.LocalDatabase.
package g8;

/** DatabaseError. */
public final class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
