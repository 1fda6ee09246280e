package tracking;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Calls a method of the measurement script that runs in an ad's web view.
 */
public final class ScriptBridge {
    public static final ScriptBridge instance = new ScriptBridge();

    /**
     * Runs omidBridge.method(args...) in the target's page, if the page has the bridge. Strings
     * are passed as quoted script strings, JSON values as they are, anything else by its text.
     */
    public void callMethod(WebView target, String method, Object... args) {
        StringBuilder script = new StringBuilder("if(window.omidBridge!==undefined){omidBridge.")
                .append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            Object arg = args[i];
            if (arg instanceof String) {
                script.append(JSONObject.quote((String) arg));
            } else if (arg instanceof JSONObject || arg instanceof JSONArray) {
                script.append(arg);
            } else {
                script.append(JSONObject.quote(String.valueOf(arg)));
            }
        }
        script.append(")}");
        target.evaluateJavascript(script.toString(), null);
    }
}
