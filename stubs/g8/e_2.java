// Stand-in for the realtime database client (not served), under the compiled names the home
// screen calls; it reads the local document of localdb.LocalDatabase.
package g8;

/** FirebaseDatabase of the default app. */
public final class e_2 {
    private static final e_2 instance = new e_2();

    /**
     * Always returns the one shared instance with no app set up, unlike Firebase, whose
     * getInstance() throws when the default app is not initialized.
     */
    public static e_2 a() {
        return instance;
    }

    /** getReference(path). */
    public i_2 b(String path) {
        return new i_2(this, path);
    }
}
