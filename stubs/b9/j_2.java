// Stand-in for the realtime database client (not served), under the compiled names the code
// calls; it reads the local document of localdb.LocalDatabase.
package b9;

/** ValueEventListener: b(snapshot) with the value, a(error) when it can not be read. */
public abstract class j_2 {
    public abstract void b(ads.banner.tr0 snapshot);

    public abstract void a(a_2 error);
}
