// Stand-in: the AppLovin SDK's JSON helper (the SDK is not served here).
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The array under key, or defaultValue when obj is null or holds no array there.
     */
    public static JSONArray getJSONArray(JSONObject obj, String key, JSONArray defaultValue) {
        JSONArray array = obj != null ? obj.optJSONArray(key) : null;
        return array != null ? array : defaultValue;
    }
}
