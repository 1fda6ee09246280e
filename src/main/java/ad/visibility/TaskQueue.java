/*
 * Runs QueuedTasks one after another. runNext takes the head of pending and executes it on a
 * single-thread executor, and each task's onPostExecute calls runNext again, so the chain stops
 * once pending is empty.
 */
package ad.visibility;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskQueue implements QueuedTask.TaskOwner{
    public final ArrayDeque<QueuedTask> pending = new ArrayDeque<QueuedTask>();
    public QueuedTask current = null;

    /**
     * Meant for when no task is current; polling an empty deque leaves current null.
     */
    public final void runNext() {
        current = pending.poll();
        if (current != null)
            current.executeOnExecutor(executor);
    }

    public final ThreadPoolExecutor executor;

    public TaskQueue() {
        super();

        LinkedBlockingQueue<Runnable> threadPoolRunnableQueue = new LinkedBlockingQueue<Runnable>();
        this.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, threadPoolRunnableQueue);
    }
}
