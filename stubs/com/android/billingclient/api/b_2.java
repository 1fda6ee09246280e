// Stand-in: a helper that the app reaches under the billing library's package; the served
// billing library has no such class. It joins two strings (used for preference keys).
package com.android.billingclient.api;

public final class b_2 {

    private b_2() {
    }

    public static String d(String first, String second) {
        return first + second;
    }
}
