// Stand-in for the realtime database client (not served), under the compiled names the code
// calls; it reads the local document of localdb.LocalDatabase.
package k9;

/** QuerySpec: a path and its parameters. */
public final class k_2 {
    public final Object path;
    public final Object params;

    public k_2(Object path, Object params) {
        this.path = path;
        this.params = params;
    }
}
