/*
 * Drives the visibility task queue end to end under Robolectric. Each test registers sessions in
 * the shared SessionRegistry and feeds tasks in only through runAll. It then reads the
 * HierarchyCache, each session publisher's state and the last script its WebView evaluated.
 * clearSessions empties the registry before and after every test, so no session carries over from
 * one test to the next.
 */
package ad.visibility

import android.os.Looper
import android.webkit.WebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import publisher.SessionPublisher
import session.TrackedSession
import tracking.SessionRegistry
import treewalk.HierarchyCache

@RunWith(RobolectricTestRunner::class)
class VisibilityTaskQueueTest {
    private val cache = HierarchyCache()
    private val queue = TaskQueue()

    /**
     * The session goes into the process-wide registry; without that, a task naming this id would
     * find no session to publish to.
     */
    private fun session(id: String): TrackedSession {
        val session = TrackedSession(id, SessionPublisher(WebView(RuntimeEnvironment.getApplication()), id))
        SessionRegistry.instance.sessions.add(session)
        return session
    }

    /**
     * Each task gets its owner before it is queued. runNext starts the first pending task, and the
     * loop then waits until no task is current and none is pending.
     */
    private fun runAll(vararg tasks: QueuedTask) {
        for (task in tasks) {
            task.owner = queue
            queue.pending.add(task)
        }
        queue.runNext()
        // The 10 s deadline bounds the wait, so a queue that never drains fails at assertNull
        // instead of hanging. Idling the main looper on each turn runs work posted to it, which a
        // paused Robolectric looper would otherwise hold back.
        val end = System.currentTimeMillis() + 10_000
        while ((queue.current != null || queue.pending.isNotEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(queue.current)
    }

    private fun lastScript(session: TrackedSession) = shadowOf(session.publisher.target).lastEvaluatedJavascript

    @Before
    @After
    fun clearSessions() {
        SessionRegistry.instance.sessions.clear()
    }

    @Test
    fun queuedTasksRunInOrderAndOnlyChangesArePublished() {
        val tracked = session("s1")
        val first = JSONObject().put("id", "root").put("children", 2)
        // This has the same content as first, with the keys put in the other order. The test
        // expects the cache to still hold first, so this task must not count as a change.
        val sameAgain = JSONObject().put("children", 2).put("id", "root")
        val hidden = JSONObject().put("id", "gone")

        runAll(
            VisibleStateTask(cache, hashSetOf("s1"), first, 10),
            VisibleStateTask(cache, hashSetOf("s1"), sameAgain, 20),
            HiddenStateTask(cache, hashSetOf("s1"), hidden, 30),
        )

        // The equal hierarchy was not taken as new, and the hidden task ran last.
        assertSame(first, cache.lastPublished)
        assertEquals(SessionPublisher.AdState.AD_STATE_NOTVISIBLE, tracked.publisher.state)
        assertEquals(
            "if(window.omidBridge!==undefined){omidBridge.setNativeViewHierarchy(\"{\\\"id\\\":\\\"gone\\\"}\",\"s1\")}",
            lastScript(tracked),
        )

        runAll(ClearPayloadTask(cache))
        assertNull(cache.lastPublished)
    }

    @Test
    fun visibleTaskReachesOnlyTrackedSessionsNotChangedSinceItStarted() {
        val tracked = session("s1")
        val other = session("s2")
        val changedLater = session("s3")
        // This session's state changed at 100, after the task's start time of 50, so it must get
        // nothing even though s3 is among the tracked ids.
        changedLater.publisher.lastStateTime = 100

        runAll(VisibleStateTask(cache, hashSetOf("s1", "s3"), JSONObject().put("id", "root"), 50))

        assertEquals(SessionPublisher.AdState.AD_STATE_VISIBLE, tracked.publisher.state)
        assertTrue(lastScript(tracked).contains("setNativeViewHierarchy(\"{\\\"id\\\":\\\"root\\\"}\",\"s1\")"))
        assertNull(other.publisher.state)
        assertNull(lastScript(other))
        assertNull(changedLater.publisher.state)
        assertNull(lastScript(changedLater))
    }

    @Test
    fun tasksMadeWithoutArgumentsTrackNothingAndAClearWithoutCacheStillEnds() {
        assertTrue(VisibleStateTask().trackedIds.isEmpty())
        assertTrue(HiddenStateTask().trackedIds.isEmpty())
        runAll(ClearPayloadTask())
    }
}
