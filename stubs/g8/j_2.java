// Stand-in for the realtime database client (not served), under the compiled names the home
// screen calls; it reads the local document of localdb.LocalDatabase.
package g8;

/** ValueEventListener: b(snapshot) with the value, a(error) when it can not be read. */
public abstract class j_2 {
    public abstract void a(a_2 error);

    public abstract void b(d1.a_2 snapshot);
}
