package subscriptions;

import java.util.List;

import disposables.Disposable;

/**
 * Keeps the subscriptions it must close when it ends.
 */
public interface SubscriptionHolder {
    List<Disposable> getSubscriptions();
}
