// Stand-in for the realtime database client (not served), under the compiled names the code
// calls; it reads the local document of localdb.LocalDatabase.
package ads.banner;

/** DataSnapshot: e() its value. */
public final class tr0 {
    public final String path;
    private final Object value;

    public tr0(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
