package androidx.activity;

public final class s0_2 {

    public static String e(String first, String second) {
        return first + second;
    }
}
