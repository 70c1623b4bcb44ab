// Stand-in for the realtime database client (not served), under the compiled names the home
// screen calls; it reads the local document of localdb.LocalDatabase.
package g8;

import java.util.ArrayList;
import java.util.List;

import localdb.LocalDatabase;

/** DatabaseReference: a its database, b() its query; a(registration) listens, c(listener) stops. */
public final class i_2 {
    public final e_2 a;
    public final String path;
    private final List<j_2> listeners = new ArrayList<>();

    i_2(e_2 database, String path) {
        this.a = database;
        this.path = path;
    }

    public String b() {
        return path;
    }

    public void a(l8.n0_2 registration) {
        j_2 listener = registration.listener;
        listeners.add(listener);
        // Delivers one value on the main thread; later edits to the file are never sent, unlike
        // Firebase, which calls the listener on each change.
        LocalDatabase.main.post(() -> {
            if (!listeners.contains(listener)) return;
            try {
                listener.b(new d1.a_2(path, LocalDatabase.toJava(LocalDatabase.child(LocalDatabase.document(null), path))));
            } catch (Exception e) {
                listener.a(new a_2(e.getMessage()));
            }
        });
    }

    public void c(j_2 listener) {
        listeners.removeIf(l -> l == listener || (l instanceof g && ((g) l).inner == listener));
    }
}
