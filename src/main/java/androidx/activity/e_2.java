/*
 * Observes lifecycle events, with behavior picked by a type code fixed at construction and its two
 * stored objects cast to match that code. Type 0 hooks an activity's platform back events to its
 * back-press dispatcher on creation. Any other type removes an item from its host when the
 * lifecycle is destroyed.
 */
package androidx.activity;

import android.os.Build;

public final class e_2 implements androidx.lifecycle.LifecycleEventObserver {
    public final int c;

    public final Object d;
    public final Object e;

    public e_2(int type, Object first, Object second) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    /**
     * On ON_CREATE, from Android 13 on, the platform's back events of the activity are handed to
     * its back-press dispatcher.
     */
    public static void f(OnBackPressedDispatcher dispatcher, ComponentActivity activity,
                         androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        // Other events, and devices below API 33 where getOnBackInvokedDispatcher is unavailable,
        // do nothing.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            p_2.d(activity.getOnBackInvokedDispatcher(), dispatcher::onBackPressed);
        }
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        Object first = d;
        Object second = e;
        int type = this.c;
        switch (type) {
            case 0:
                f((OnBackPressedDispatcher) first, (ComponentActivity) second, source, event);
                return;
            default:
                // If the stored objects do not match these types, the casts throw
                // ClassCastException.
                hosts.ItemHost host = (hosts.ItemHost) first;
                hosts.HostedItem item = (hosts.HostedItem) second;
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    host.remove(item);
                }
        }
    }
}
