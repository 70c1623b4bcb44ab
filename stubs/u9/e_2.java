// Stand-in for Firebase Installations (not served), under the compiled name the code calls: the
// installation id is made once on this device and kept in the app's preferences.
package u9;

import android.content.SharedPreferences;

import com.dalrenex.Application;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class e_2 {
    private static final e_2 instance = new e_2();

    public static e_2 f() {
        return instance;
    }

    public Task<String> getId() {
        SharedPreferences prefs = Application.instance.getSharedPreferences("installations", 0);
        String id = prefs.getString("fid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            prefs.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }
}
