package androidx.activity;

import android.os.Bundle;

public final class i_2 implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public final int a;

    public final ComponentActivity b;

    public i_2(ComponentActivity owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    /** The activity's own saved state: the pending results of its result registry. */
    public static Bundle d(ComponentActivity owner) {
        Bundle outState = new Bundle();
        owner.getActivityResultRegistry().onSaveInstanceState(outState);
        return outState;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.a;
        ComponentActivity owner = this.b;
        // Kind 0 saves the activity's state. Any other kind requires owner to be a
        // FragmentActivity, or the cast throws.
        switch (kind) {
            case 0:
                return d(owner);
            default:
                return androidx.fragment.app.FragmentsState.save((androidx.fragment.app.FragmentActivity) owner);
        }
    }
}
