package treewalk;

import ad.visibility.QueuedTask;

import org.json.JSONObject;

/**
 * What the visibility tasks share: the view hierarchy JSON last published to the sessions.
 */
public final class HierarchyCache implements QueuedTask.Payload {
    public JSONObject lastPublished;
}
