package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;

public final class FragmentsState {

    private FragmentsState() {
    }

    /**
     * The fragments' saved state of a FragmentActivity, as its saved-state provider gives it: the
     * fragments are marked created and stopped, then their state is saved under the fragments
     * key.
     */
    public static Bundle save(FragmentActivity activity) {
        Bundle outState = new Bundle();
        activity.markFragmentsCreated();
        activity.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        Parcelable state = activity.mFragments.saveAllState();
        if (state != null) {
            outState.putParcelable(FragmentActivity.FRAGMENTS_TAG, state);
        }
        return outState;
    }
}
