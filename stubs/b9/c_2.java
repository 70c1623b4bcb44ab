// Stand-in for the realtime database client (not served), under the compiled names the code
// calls; it reads the local document of localdb.LocalDatabase.
package b9;

import localdb.LocalDatabase;

/** DatabaseReference: a its database, b its path, c its query parameters. */
public final class c_2 {
    public final d_2 a;
    public final String b;
    public final Object c = null;
    private final java.util.List<j_2> listeners = new java.util.ArrayList<>();

    c_2(d_2 database, String path) {
        a = database;
        b = path;
    }

    /** addEventRegistration: the listener hears the value at this path. */
    public void a(g9.q0_2 registration) {
        j_2 listener = registration.listener;
        listeners.add(listener);
        LocalDatabase.main.post(() -> {
            if (!listeners.contains(listener)) return;
            try {
                listener.b(new ads.banner.tr0(b, LocalDatabase.toJava(LocalDatabase.child(LocalDatabase.document(a.url), b))));
            } catch (Exception e) {
                listener.a(new a_2(e.getMessage()));
            }
        });
    }

    /** removeEventListener. */
    public void b(j_2 listener) {
        listeners.remove(listener);
    }
}
