package session;

import publisher.SessionPublisher;

/**
 * An ad session that the visibility tasks may update, found by its id.
 */
public final class TrackedSession {
    public final String sessionId;
    public final SessionPublisher publisher;

    public TrackedSession(String sessionId, SessionPublisher publisher) {
        this.sessionId = sessionId;
        this.publisher = publisher;
    }
}
