/*
 * Bundles static helpers for integer scaling, string building, logging and listing the main
 * dispatcher factory, with three callback roles: task continuation, component factory and
 * provider. The factory pairs all registry entries from the container with one shared registry
 * made on first use. The continuation ignores its task, and the provider returns a new value on
 * each call.
 */
package androidx.activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import components.ComponentContainer;
import components.ComponentFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.Set;

import providers.Provider;

import registry.RegistryEntry;
import registry.RegistrySnapshot;
import registry.SharedRegistry;

import values.ProvidedValue;

public final class u0_2 implements
        Continuation, ComponentFactory, Provider {

    public static int a(int value, int multiplier, int divisor, int offset) {
        // Multiplies before the truncating integer division, so value 7, multiplier 3, divisor 2,
        // offset 1 gives 21 / 2 + 1 = 11. A zero divisor throws ArithmeticException.
        return value * multiplier / divisor + offset;
    }

    public static String b(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static StringBuilder c(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static Iterator e() {
        try {
            // The iterator yields exactly one Android dispatcher factory. Any failure is rethrown
            // as ServiceConfigurationError, keeping the message and cause.
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()})
                    .iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    public static void f(StringBuilder sb, MaxAdListener listener,
                         com.applovin.impl.sdk.y_2 logger, String tag) {
        sb.append(listener);
        logger.b(tag, sb.toString());
    }

    public static void g(StringBuilder sb, String message,
                         GoogleAdManagerMediationAdapter adapter) {
        sb.append(message);
        adapter.log(sb.toString());
    }

    @Override
    public Object then(Task task) {
        // Always the boxed HTTP 403 code, whatever the task holds.
        return Integer.valueOf(java.net.HttpURLConnection.HTTP_FORBIDDEN);
    }

    @Override
    public Object create(ComponentContainer container) {
        Set entries = container.getAll(RegistryEntry.class);
        SharedRegistry registry = SharedRegistry.instance;
        if (registry == null) {
            synchronized (SharedRegistry.class) {
                registry = SharedRegistry.instance;
                // Rechecking under the class lock keeps two threads from both creating a registry.
                if (registry == null) {
                    registry = new SharedRegistry();
                    SharedRegistry.instance = registry;
                }
            }
        }
        return new RegistrySnapshot(entries, registry);
    }

    @Override
    public Object get() {
        return new ProvidedValue();
    }
}
