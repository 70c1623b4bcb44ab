// Stand-in for the realtime database client (not served), under the compiled names the code
// calls; it reads the local document of localdb.LocalDatabase.
package b9;

/** FirebaseDatabase at a URL. */
public final class d_2 {
    public final String url;

    private d_2(String url) {
        this.url = url;
    }

    public static d_2 b(w7.e_2 app, String url) {
        return new d_2(url);
    }

    /** getReference(path). */
    public c_2 c(String path) {
        return new c_2(this, path);
    }
}
