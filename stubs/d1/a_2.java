// Stand-in for the realtime database client (not served), under the compiled names the home
// screen calls; it reads the local document of localdb.LocalDatabase.
package d1;

/** DataSnapshot: d() its value. */
public final class a_2 {
    public final String path;
    private final Object value;

    public a_2(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
