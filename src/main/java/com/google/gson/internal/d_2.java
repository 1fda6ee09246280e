package com.google.gson.internal;

/**
 * The app's "sound service running" flag: SoundService sets it when it starts and clears it when
 * it is destroyed; the screens read it.
 */
public final class d_2 {

    private d_2() {
    }

    // True while SoundService runs
    public static volatile boolean e;
}
