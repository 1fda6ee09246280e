/*
 * Base AsyncTask for tasks that a TaskQueue runs in turn: when one finishes, on the main thread,
 * it clears its queue's current task and starts the next.
 */
package ad.visibility;

import android.os.AsyncTask;

public abstract class QueuedTask extends AsyncTask<Object, Void, String> {

	public interface Payload {}

	public interface TaskOwner {}

	public TaskOwner owner;
	public final Payload payload;
	public QueuedTask(Payload payload) {
		this.payload = payload;
	}

	@Override
	public void onPostExecute(String data) {
		if (owner != null) {
			final TaskQueue queue = (TaskQueue)owner;
			queue.current = null;
			queue.runNext();
		}
	}
}
