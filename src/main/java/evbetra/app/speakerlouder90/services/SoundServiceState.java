package evbetra.app.speakerlouder90.services;

/**
 * The app's "sound service running" flag: SoundService sets it when it starts and clears it when
 * it is destroyed; the screens read it.
 */
public final class SoundServiceState {

    private SoundServiceState() {
    }

    // True while SoundService runs
    public static volatile boolean isRunning;
}
