/*
 * Checks DeferredNativeSessionBridge over an empty DeferredProvider: until a bridge is set it
 * reports unavailable, no session and the shared noOpSession while keeping the openSession call;
 * after provider.set that call reaches the real bridge and later calls go straight to it.
 */
package nativesession

import components.DeferredProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sessiondata.SessionData

@RunWith(RobolectricTestRunner::class)
class DeferredNativeSessionBridgeTest {

    /**
     * Records each open as "id/generator/startedAt" and answers hasSession from that list, so a
     * replayed open shows up as a string the test can match.
     */
    private class RealBridge : NativeSessionBridge {
        val opened = mutableListOf<String>()
        val files = object : NativeSessionFiles {}
        override fun hasSession(sessionId: String) = sessionId in opened
        override fun openSession(sessionId: String, generator: String, startedAt: Long, sessionData: SessionData) {
            opened += "$sessionId/$generator/$startedAt"
        }
        override fun getNativeSession(sessionId: String) = files
        override fun isAvailable() = true
    }

    @Test
    fun answersDefaultsUntilTheBridgeArrivesThenForwards() {
        val provider = DeferredProvider<NativeSessionBridge>()
        val deferred = DeferredNativeSessionBridge(provider)

        deferred.openSession("a", "gen", 5L, SessionData())
        assertFalse(deferred.isAvailable)
        // Before a bridge arrives, the check answers false even for the key that the waiting open
        // will later produce.
        assertFalse(deferred.hasSession("a/gen/5"))
        assertSame(DeferredNativeSessionBridge.noOpSession, deferred.getNativeSession("a"))

        val real = RealBridge()
        // The next assertion expects the waiting open to have reached real by the time set
        // returns.
        provider.set(real)

        // The open that waited is replayed; later calls go straight through.
        assertEquals(listOf("a/gen/5"), real.opened)
        assertTrue(deferred.isAvailable)
        assertTrue(deferred.hasSession("a/gen/5"))
        assertSame(real.files, deferred.getNativeSession("a"))
        // A later open is forwarded directly and lands after the replayed one, so call order is
        // kept.
        deferred.openSession("b", "gen", 6L, SessionData())
        assertEquals(listOf("a/gen/5", "b/gen/6"), real.opened)
    }
}
