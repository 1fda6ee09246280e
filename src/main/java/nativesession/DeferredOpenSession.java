/*
 * Captures the arguments of an open-session call. When the deferred handler runs, it casts the
 * provider's value to a native session bridge and opens the session on it with those arguments.
 */
package nativesession;

import deferred.Deferred;
import deferred.ValueProvider;

import sessiondata.SessionData;

public final class DeferredOpenSession implements Deferred.DeferredHandler {
  public final String sessionId;
  public final String generator;
  public final long startedAt;
  public final SessionData sessionData;

  public DeferredOpenSession(
      String sessionId, String generator, long startedAt, SessionData sessionData) {
    super();
    this.sessionId = sessionId;
    this.generator = generator;
    this.startedAt = startedAt;
    this.sessionData = sessionData;
  }

  @Override
  public final void handle(ValueProvider provider) {
    // The cast throws ClassCastException if the provided value is not a NativeSessionBridge.
    NativeSessionBridge bridge = (NativeSessionBridge) provider.get();
    bridge.openSession(sessionId, generator, startedAt, sessionData);
  }
}
