package androidx.lifecycle;

/**
 * The first commit's name for a lifecycle owner.
 */
public interface t_2 extends LifecycleOwner {
}
