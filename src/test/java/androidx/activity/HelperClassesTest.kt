/*
 * Checks several small helpers only through effects it can observe: a computed number, snapshots
 * made from a component container, a back callback run by OnBackPressedDispatcher, and the
 * clean-up of held closeables, subscriptions and a hosted item. Each collaborator is an anonymous
 * object that records what happens to it in a list, flag or counter.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.p0_2
import app.listeners.AddCallbackLambda
import components.ComponentContainer
import disposables.Disposable
import hosts.HostedItem
import hosts.ItemHost
import java.io.Closeable
import subscriptions.SubscriptionHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import registry.RegistryEntry
import registry.RegistrySnapshot

class HelperClassesTest {

    @Test
    fun arithmeticMultipliesBeforeDividing() {
        assertEquals(11, u0_2.a(7, 3, 2, 1))
    }

    @Test
    fun everyCreatedSnapshotSharesOneRegistry() {
        val entry = object : RegistryEntry {}
        // The container answers only for RegistryEntry, with the single entry, and gives an empty
        // set for any other type. So the snapshot's entries can hold that one entry and nothing
        // else.
        val container = object : ComponentContainer {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> getAll(type: Class<T>): Set<T> =
                if (type == RegistryEntry::class.java) setOf(entry as T) else emptySet()
        }
        val first = u0_2().create(container) as RegistrySnapshot
        val second = u0_2().create(container) as RegistrySnapshot

        // Two separate creates must give distinct snapshots that still share the very same
        // registry object.
        assertNotSame(first, second)
        assertSame(first.registry, second.registry)
        assertEquals(setOf(entry), first.entries)
    }

    @Test
    fun backCallbackRunsTheAppsLambdaThroughTheDispatcher() {
        var backs = 0
        val dispatcher = OnBackPressedDispatcher()
        val callback = n0_2(AddCallbackLambda { backs++ }, true)
        dispatcher.addCallback(callback)

        dispatcher.onBackPressed()
        assertEquals(1, backs)
        // Once the callback is disabled, the dispatcher must not call it, so the count stays at 1
        // after the second press.
        callback.isEnabled = false
        dispatcher.onBackPressed()
        assertEquals(1, backs)
    }

    @Test
    fun ownersCloseAndDropWhatTheyHoldAtTheEnd() {
        // A view model store closes each model's tagged values and closeables, then forgets them.
        val closed = mutableListOf<String>()
        val model = object : p0_2() {
            var cleared = false
            override fun c() {
                cleared = true
            }
        }
        // The map mixes a Closeable with a plain string, and only the Closeable is expected to
        // close. The expected order puts the tagged value before the set's closeable.
        model.a = hashMapOf<String, Any>("tag" to Closeable { closed += "tag" }, "plain" to "value")
        model.b = linkedSetOf(Closeable { closed += "closeable" })
        val store = androidx.lifecycle.u0_2()
        store.a["key"] = model
        store.a()
        assertEquals(listOf("tag", "closeable"), closed)
        assertTrue(model.c && model.cleared)
        assertTrue(store.a.isEmpty())

        // Subscriptions: EMPTY is never kept, the rest close in order and the list is emptied.
        val holder = object : SubscriptionHolder {
            val list = mutableListOf<Disposable>()
            override fun getSubscriptions() = list
        }
        // Adding EMPTY must leave the list unchanged, which is why the two adds below give a size
        // of 2.
        r0_2.b(holder, Disposable.EMPTY)
        r0_2.b(holder, Disposable { closed += "first" })
        r0_2.b(holder, Disposable { closed += "second" })
        assertEquals(2, holder.list.size)
        r0_2.c(holder)
        assertEquals(listOf("tag", "closeable", "first", "second"), closed)
        assertTrue(holder.list.isEmpty())

        // A hosted item's observer takes it out of its host only when the lifecycle is destroyed.
        val item = object : HostedItem {}
        val removed = mutableListOf<HostedItem>()
        val host = object : ItemHost {
            override fun remove(item: HostedItem) {
                removed += item
            }
        }
        val observer = e_2(1, host, item)
        // This owner throws if its lifecycle is ever read, so the observer has to act on the event
        // alone.
        val owner = LifecycleOwner { throw UnsupportedOperationException() }
        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertTrue(removed.isEmpty())
        observer.onStateChanged(owner, Lifecycle.Event.ON_DESTROY)
        assertEquals(listOf(item), removed)
    }
}
