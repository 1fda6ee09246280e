package ad.visibility;

import java.util.HashSet;

import org.json.JSONObject;

import treewalk.HierarchyCache;

public abstract class VisibilityTask extends QueuedTask {
    public final HashSet<String> trackedIds;
    public final JSONObject json;
    public final long startTime;

    public VisibilityTask(HierarchyCache payload,
                   HashSet<String> tracked,
                   JSONObject json,
                   long startTime)
    {
        super(payload);

        // Copies the ids, so later changes to the caller's set do not affect this task. Without a
        // set, the task tracks no session.
        trackedIds = tracked == null ? new HashSet<String>() : new HashSet<String>(tracked);
        this.json = json;
        this.startTime = startTime;
    }
}
