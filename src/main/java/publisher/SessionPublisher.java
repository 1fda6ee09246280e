package publisher;

import android.webkit.WebView;

/**
 * The publishing side of one tracked ad session: the web view whose script receives the view
 * hierarchy, the state last sent to it, and the parameters that go with each call.
 */
public final class SessionPublisher {

    public enum AdState {
        AD_STATE_VISIBLE,
        AD_STATE_NOTVISIBLE
    }

    public final WebView target;
    /** Passed after the hierarchy on every call to the script (the session's id). */
    public final String params;
    /** The state last sent to the script; null before the first. */
    public AdState state;
    /** When this session's state was last set from outside the task queue; later tasks only. */
    public long lastStateTime;

    public SessionPublisher(WebView target, String params) {
        this.target = target;
        this.params = params;
    }

    public WebView getTarget() {
        return target;
    }
}
