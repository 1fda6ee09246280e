package androidx.savedstate;

import android.os.Bundle;

/**
 * Holds the first commit's name for a saved-state provider.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * A SavedStateRegistry provider whose state comes from a(); it can be registered with
     * SavedStateRegistry.registerSavedStateProvider.
     */
    public interface b_2 extends SavedStateRegistry.SavedStateProvider {
        Bundle a();

        @Override
        default Bundle saveState() {
            return a();
        }
    }
}
