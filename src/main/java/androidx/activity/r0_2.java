/*
 * Collects a host's subscriptions and later closes them in order, alongside string helpers and a
 * factory that makes a fresh instance on each call.
 */
package androidx.activity;

import disposables.Disposable;

import factories.InstanceFactory;

import subscriptions.SubscriptionHolder;

public final class r0_2 implements InstanceFactory {

    public static String d(String tag, String message, char value) {
        return new StringBuilder(tag).append(message).append(value).toString();
    }

    public static void b(SubscriptionHolder host, Disposable subscription) {
        // Null and the shared empty subscription are skipped, so only real subscriptions are kept.
        if (subscription == null || subscription == Disposable.EMPTY) return;
        host.getSubscriptions().add(subscription);
    }

    public static void c(SubscriptionHolder host) {
        try {
            for (Disposable subscription : host.getSubscriptions()) {
                subscription.close();
            }
            // Reached only after every close succeeds. If one throws, the later subscriptions stay
            // open and the collection is kept.
            host.getSubscriptions().clear();
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, even a checked one.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public InstanceFactory.Instance create() {
        return new InstanceFactory.Instance();
    }

    public static void e(StringBuilder sb, String value, long divisor, String suffix) {
        sb.append(value).append(divisor).append(suffix);
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
