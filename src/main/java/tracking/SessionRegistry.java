package tracking;

import java.util.ArrayList;

import session.TrackedSession;

/**
 * The sessions that are currently tracked. The visibility tasks read them through instance.
 */
public final class SessionRegistry {
    public static SessionRegistry instance = new SessionRegistry();

    public final ArrayList<TrackedSession> sessions = new ArrayList<TrackedSession>();
}
