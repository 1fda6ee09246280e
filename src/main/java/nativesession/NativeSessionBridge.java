/*
 * Declares the native session operations: check, open and fetch a session by id, and report
 * availability.
 */
package nativesession;

import sessiondata.SessionData;

public interface NativeSessionBridge {
  boolean hasSession(String sessionId);

  void openSession(String sessionId, String generator, long startedAt, SessionData sessionData);

  NativeSessionFiles getNativeSession(
      String sessionId);

  boolean isAvailable();
}
