/*
 * Compares JSON trees by content: sameContent checks objects key by key, and sameValue recurses
 * into nested objects and arrays and falls back to equals for other values.
 */
package util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * True when both are null, or both hold the same keys with the same values (key order does
     * not matter, array order does).
     */
    public static boolean sameContent(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Equal key counts plus every key of a being present in b means the key sets match, so b
        // needs no second pass.
        if (a.length() != b.length()) {
            return false;
        }
        Iterator<String> keys = a.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!b.has(key) || !sameValue(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            return sameContent((JSONObject) a, (JSONObject) b);
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray first = (JSONArray) a;
            JSONArray second = (JSONArray) b;
            if (first.length() != second.length()) {
                return false;
            }
            for (int i = 0; i < first.length(); i++) {
                if (!sameValue(first.opt(i), second.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Leaf values are compared with equals, so Integer 1 and Long 1 count as different.
        return a == null ? b == null : a.equals(b);
    }
}
