// Stand-in: Hilt's FragmentComponentManager (the real one builds the fragment's component from
// the component Hilt generates for its activity; this app has no generated Hilt graph). A
// fragment here implements its own component interfaces, so its component is the fragment.
package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

public class FragmentComponentManager {

    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The fragment's component; the fragment must be attached, as Hilt requires. */
    public Object generatedComponent() {
        if (fragment.getHost() == null) {
            throw new IllegalStateException("Hilt Fragments must be attached before creating the component.");
        }
        return fragment;
    }
}
