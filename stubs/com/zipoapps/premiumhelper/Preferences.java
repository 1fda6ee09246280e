// Stand-in: the premium/ads helper's stored values (the real SDK is not rebuilt here), kept in
// memory for the life of the process.
package com.zipoapps.premiumhelper;

import java.util.HashMap;
import java.util.Map;

public final class Preferences {

    private final Map<String, Object> values = new HashMap<>();

    /**
     * Stores the user's answer to "do you like the app" ("positive" or "negative").
     */
    public synchronized void n(String rateIntent) {
        values.put("rate_intent", rateIntent);
    }

    /**
     * Stores value under key.
     */
    public synchronized void o(boolean value, String key) {
        values.put(key, value);
    }

    /**
     * The value under key, or defaultValue when none is stored.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key, T defaultValue) {
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }
}
