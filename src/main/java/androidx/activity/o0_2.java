/*
 * A lifecycle owner that also supplies its back-press dispatcher.
 */
package androidx.activity;

public interface o0_2 extends androidx.lifecycle.LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
