/*
 * Stands in for a native session bridge that a deferred provider supplies later. Each query reads
 * the delegate reference. While it holds null, the answer is a shared no-op session or false; once
 * it is set, the query is forwarded to it. Opening a session is logged and then handed to the
 * provider's whenAvailable as a queued event, so it can run against the real bridge instead of
 * being answered at once.
 */
package nativesession;

import android.util.Log;

import androidx.activity.s0_2;

import callbacks.DispatchingCallback;

import components.DeferredProvider;

import deferred.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import sessiondata.SessionData;

public final class DeferredNativeSessionBridge implements NativeSessionBridge {

  public static final class NoOpNativeSession implements NativeSessionFiles {}

  /**
   * One shared empty session is returned while no delegate is set.
   */
  public static final NoOpNativeSession noOpSession = new NoOpNativeSession();

  public final Deferred<NativeSessionBridge> deferredBridge;
  /**
   * Starts as null. Each query reads it once into a local, so the null check and the forwarded
   * call use the same instance.
   */
  public final AtomicReference<NativeSessionBridge> delegate =
      new AtomicReference<>(null);

  public DeferredNativeSessionBridge(Deferred<NativeSessionBridge> provider) {
    deferredBridge = provider;
    DispatchingCallback listener = new DispatchingCallback(this, 9);

    ((DeferredProvider) provider).whenAvailable(listener);
  }

  @Override
  public final NativeSessionFiles getNativeSession(String id) {
    NativeSessionBridge bridge = delegate.get();
    if (bridge == null) {
      return noOpSession;
    }

    return bridge.getNativeSession(id);
  }

  @Override
  public final boolean hasSession(String id) {
    NativeSessionBridge bridge = delegate.get();
    if (bridge == null) {
      return false;
    }

    return bridge.hasSession(id);
  }

  @Override
  public final boolean isAvailable() {
    NativeSessionBridge bridge = delegate.get();
    if (bridge == null) {
      return false;
    }

    return bridge.isAvailable();
  }

  @Override
  public final void openSession(
      String sessionId, String generator, long startedAt, SessionData sessionData) {
    final String msg = s0_2.e("Deferring native open session: ", sessionId);
    // The message is built whatever the log level; only the Log.v call checks for verbose logging.
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", msg, null);
    }

    // Captures every argument so the open can be replayed on the bridge once the provider has one.
    DeferredOpenSession event = new DeferredOpenSession(sessionId, generator, startedAt, sessionData);
    ((DeferredProvider) deferredBridge).whenAvailable(event);
  }
}
