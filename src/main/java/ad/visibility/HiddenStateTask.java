package ad.visibility;

import java.util.Collections;

import publisher.SessionPublisher;

import session.TrackedSession;

import tracking.ScriptBridge;
import tracking.SessionRegistry;

public final class HiddenStateTask extends VisibilityTask {

    protected HiddenStateTask() {
        super(null, null, null, 0);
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
                // Skips sessions this task does not track, and sessions whose state was set after
                // this task started.
                if (trackedIds.contains(session.sessionId) && startTime >= session.publisher.lastStateTime) {
                    final SessionPublisher ad = session.publisher;
                    // Only a change to not-visible is sent, so repeated hidden updates reach the
                    // script once.
                    if (ad.state != SessionPublisher.AdState.AD_STATE_NOTVISIBLE) {
                        ad.state = SessionPublisher.AdState.AD_STATE_NOTVISIBLE;
                        ScriptBridge.instance.callMethod(ad.getTarget(),"setNativeViewHierarchy", data, ad.params);
                    }
                }
            }
        }

        // Runs after the sessions are updated, so the next queued task starts only then.
        super.onPostExecute(data);
    }
}
