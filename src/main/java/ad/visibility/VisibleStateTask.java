/*
 * Publishes the view hierarchy to tracked sessions and marks their ads visible, but only when the
 * hierarchy differs from the last one published. doInBackground runs on the queue's single thread,
 * so its read and update of the shared HierarchyCache happen one task at a time. onPostExecute, on
 * the main thread, sends the string to each tracked session whose last state time is not after the
 * snapshot, then lets the queue continue.
 */
package ad.visibility;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import publisher.SessionPublisher;

import session.TrackedSession;

import tracking.ScriptBridge;
import tracking.SessionRegistry;

import treewalk.HierarchyCache;

import util.JsonUtils;

public final class VisibleStateTask extends VisibilityTask {

    protected VisibleStateTask() {
        super(null, null, null, 0);
    }

    /**
     * A task for the sessions in tracked: json is the current view hierarchy, startTime when it
     * was taken. The caller sets owner and queues the task on a TaskQueue.
     */
    public VisibleStateTask(HierarchyCache payload, HashSet<String> tracked, JSONObject json, long startTime) {
        super(payload, tracked, json, startTime);
    }

    @Override
    public final String doInBackground(Object[] arg0) {
        String message = null;

        final HierarchyCache payload = (HierarchyCache)this.payload;

        // On a match the task returns null, so no session is called and lastPublished stays as it
        // was.
        if (!JsonUtils.sameContent(json, payload.lastPublished)) {
            payload.lastPublished = json;
            message = json.toString();
        }

        return message;
    }

    @Override
    public final void onPostExecute(String data) {
        if (!TextUtils.isEmpty(data)) {
            SessionRegistry manager = SessionRegistry.instance;
            if (manager != null) {
                for (TrackedSession session : Collections.unmodifiableCollection(manager.sessions)) {
                    if (trackedIds.contains(session.sessionId) && startTime >= session.publisher.lastStateTime) {
                        final SessionPublisher ad = session.publisher;
                        // Unlike the hidden-state task, a session that is already visible is set
                        // and sent again whenever the content changed.
                        ad.state = SessionPublisher.AdState.AD_STATE_VISIBLE;
                        ScriptBridge.instance.callMethod(ad.getTarget(), "setNativeViewHierarchy", data, ad.params);
                    }
                }
            }
        }

        // Runs even when nothing was sent, so the queue still advances.
        super.onPostExecute(data);
    }
}
