/*
 * Tells tracked sessions that their ad has become not visible. Once a TaskQueue runs the task,
 * doInBackground serializes the hierarchy snapshot off the main thread, and onPostExecute walks
 * the registry's sessions on the main thread. A session is sent the hierarchy through ScriptBridge
 * only if three things hold: it is in trackedIds, its publisher's last state time is not after the
 * snapshot, and it is not already marked not visible. After that, the queue moves on to its next
 * task.
 */
package ad.visibility;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import publisher.SessionPublisher;

import session.TrackedSession;

import tracking.ScriptBridge;
import tracking.SessionRegistry;

import treewalk.HierarchyCache;

public final class HiddenStateTask extends VisibilityTask {

    protected HiddenStateTask() {
        super(null, null, null, 0);
    }

    /**
     * A task for the sessions in tracked: json is the current view hierarchy, startTime when it
     * was taken. The caller sets owner and queues the task on a TaskQueue.
     */
    public HiddenStateTask(HierarchyCache payload, HashSet<String> tracked, JSONObject json, long startTime) {
        super(payload, tracked, json, startTime);
    }
    
    @Override
    public final String doInBackground(Object[] arg0) {
        return json.toString();
    }

    @Override
    public final void onPostExecute(String data) {
        SessionRegistry manager = SessionRegistry.instance;
        if (manager != null) {
            for (TrackedSession session : Collections.unmodifiableCollection(manager.sessions)) {
                // Example: a snapshot taken at 100 skips a publisher whose lastStateTime is 120,
                // so an older snapshot never overrides a newer state.
                if (trackedIds.contains(session.sessionId) && startTime >= session.publisher.lastStateTime) {
                    final SessionPublisher ad = session.publisher;
                    if (ad.state != SessionPublisher.AdState.AD_STATE_NOTVISIBLE) {
                        ad.state = SessionPublisher.AdState.AD_STATE_NOTVISIBLE;
                        ScriptBridge.instance.callMethod(ad.getTarget(),"setNativeViewHierarchy", data, ad.params);
                    }
                }
            }
        }

        super.onPostExecute(data);
    }
}
