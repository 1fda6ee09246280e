package callbacks;

import deferred.Deferred;
import deferred.ValueProvider;

import nativesession.DeferredNativeSessionBridge;
import nativesession.NativeSessionBridge;

/**
 * A deferred handler whose work depends on kind; target is what it works on.
 */
public final class DispatchingCallback implements Deferred.DeferredHandler {
    /** The native session bridge arrived: target, a DeferredNativeSessionBridge, starts using it. */
    public static final int NATIVE_BRIDGE_AVAILABLE = 9;

    public final Object target;
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handle(ValueProvider provider) {
        switch (kind) {
            case NATIVE_BRIDGE_AVAILABLE:
                ((DeferredNativeSessionBridge) target).delegate.set((NativeSessionBridge) provider.get());
                break;
            default:
                throw new IllegalArgumentException("Unknown callback kind " + kind);
        }
    }
}
