/*
 * Checks that DelayedTask runs its action on every execute, not only the first, and returns -1
 * each time.
 */
package app.task

import actions.ActionHost
import org.junit.Assert.assertEquals
import org.junit.Test

class DelayedTaskTest {

    @Test
    fun eachExecutionRunsTheActionOnce() {
        var runs = 0
        val task = DelayedTask("refresh", object : ActionHost.Action {
            override fun invoke() {
                runs++
            }
        })
        assertEquals(-1L, task.execute())
        assertEquals(-1L, task.execute())
        assertEquals(2, runs)
    }
}
