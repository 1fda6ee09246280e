package ad.visibility;

import treewalk.HierarchyCache;

public final class ClearPayloadTask extends QueuedTask {

    protected ClearPayloadTask() {
        super(null);
    }

    /** A task that forgets the hierarchy last published, so the next visible-state task sends it again. */
    public ClearPayloadTask(HierarchyCache payload) {
        super(payload);
    }

    @Override
    public final String doInBackground(Object[] arg0) {
        // Without a cache there is nothing to clear.
        if (payload != null)
            ((HierarchyCache)payload).lastPublished = null;
        return null;
    }

}
