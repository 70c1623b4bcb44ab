// Stand-in for the realtime database and remote config services (not served): both read a local
// JSON document. The system property "database.file.<host>" names the document of the database
// at that host, "database.file" the default one; a file "database.json" in the app's files dir
// is used when neither is set. Nothing is fetched from any address.
package localdb;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dalrenex.Application;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalDatabase {
    private LocalDatabase() {
    }

    public static final Handler main = new Handler(Looper.getMainLooper());

    /** The document of the database at url (null for the default one). */
    public static JSONObject document(String url) throws IOException, JSONException {
        String path = null;
        if (url != null && Uri.parse(url).getHost() != null)
            path = System.getProperty("database.file." + Uri.parse(url).getHost());
        if (path == null) path = System.getProperty("database.file");
        File file = path != null ? new File(path) : new File(Application.instance.getFilesDir(), "database.json");
        // A missing file throws, which reaches listeners as an error, whereas Firebase reports
        // absent data as a null value.
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** The value at a slash-separated path below root, or null. */
    public static Object child(JSONObject root, String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (!(node instanceof JSONObject)) return null;
            node = ((JSONObject) node).opt(key);
        }
        return node;
    }

    /** A JSON value as the database hands it out: maps, lists, strings, numbers, booleans. */
    public static Object toJava(Object value) {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) value).opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(toJava(((JSONArray) value).opt(i)));
            return list;
        }
        // Numbers stay as org.json parsed them, so whole numbers can come out as Integer, where
        // Firebase's getValue() gives Long.
        return value == JSONObject.NULL ? null : value;
    }
}
