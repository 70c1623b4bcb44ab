// Stand-in for the realtime database client (not served), under the compiled names the code
// calls; it reads the local document of localdb.LocalDatabase.
package w7;

/** FirebaseApp. */
public final class e_2 {
    private static final e_2 instance = new e_2();

    /**
     * Unlike FirebaseApp, never throws before initialization.
     */
    public static e_2 d() {
        return instance;
    }
}
