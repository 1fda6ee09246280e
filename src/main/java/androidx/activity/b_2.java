/*
 * Groups small static helpers for building strings, a linear float formula and reading a JSON
 * array with an empty default, together with an event that drives a listener through its dispatch
 * phases. The constructor keeps none of its arguments.
 */
package androidx.activity;

import androidx.fragment.app.Fragment;

import com.applovin.impl.sdk.utils.JsonUtils;

import events.EventDispatcher;

import listeners.EventListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class b_2 implements EventDispatcher.Event {

    public b_2(EventListener.Details details, String name, long first, long second) {
    }

    public static float a(float start, float end, float ratio, float min) {
        // Not a clamp: min is simply added. Start 10, end 4, ratio 0.5, min 1 gives (10 − 4) × 0.5
        // + 1 = 4.
        return (start - end) * ratio + min;
    }

    public static String b(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String c(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String d(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        return sb.append(suffix).toString();
    }

    public static StringBuilder e(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder f(String initial, int value) {
        return new StringBuilder(initial).append(value);
    }

    public static JSONArray g(JSONObject obj, String key) {
        return JsonUtils.getJSONArray(obj, key, new JSONArray());
    }

    @Override
    public void invoke(Object listener) {
        // Any other type makes the cast throw ClassCastException, and the three calls always run
        // in this order.
        EventListener obj = (EventListener) listener;
        obj.beforeDispatch();
        obj.dispatch();
        obj.afterDispatch();
    }
}
