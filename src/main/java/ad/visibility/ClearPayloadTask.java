package ad.visibility;

import treewalk.HierarchyCache;

public final class ClearPayloadTask extends QueuedTask {

    protected ClearPayloadTask() {
        super(null);
    }

    @Override
    public final String doInBackground(Object[] arg0) {
        ((HierarchyCache)payload).lastPublished = null;
        return null;
    }

}
