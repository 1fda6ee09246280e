package settings;

/**
 * Shared by the relaunch flow: handled is set once the relaunch has been dealt with.
 */
public final class RelaunchState {
    public boolean handled;
}
