/*
 * Parses an ad response from a JsonReader into a JSONObject via zzbu.zzh and keeps it whole. It
 * also pulls out the ad HTML, base URL and nested ad JSON.
 */
package ads.banner;

import android.util.JsonReader;

import com.google.android.gms.ads.internal.util.zzbu;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse {
    public final String adHtml;
    public final String adBaseUrl;
    public final JSONObject adJson;
    public final JSONObject json;

    public AdResponse(JsonReader jsonReader) throws IOException, JSONException {
        JSONObject responseJson = zzbu.zzh(jsonReader);
        this.json = responseJson;
        // optString with a null fallback and optJSONObject leave a field null when its key is
        // absent, so callers must handle null. Parse failures surface as IOException or
        // JSONException from the constructor.
        this.adHtml = responseJson.optString("ad_html", null);
        this.adBaseUrl = responseJson.optString("ad_base_url", null);
        this.adJson = responseJson.optJSONObject("ad_json");
    }
}
