// Stand-in for the realtime database client (not served), under the compiled names the home
// screen calls; it reads the local document of localdb.LocalDatabase.
package g8;

/** A listener registered through its reference, which hands each event on. */
public final class g extends j_2 {
    public final i_2 reference;
    public final j_2 inner;

    public g(i_2 reference, j_2 inner) {
        this.reference = reference;
        this.inner = inner;
    }

    @Override
    public void a(a_2 error) {
        inner.a(error);
    }

    @Override
    public void b(d1.a_2 snapshot) {
        inner.b(snapshot);
    }
}
