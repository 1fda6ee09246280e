package sessiondata;

/**
 * What is known about the app and device when a session opens. It is passed through unchanged
 * to the bridge that opens the session.
 */
public final class SessionData {
}
