package androidx.activity;

/**
 * An entry of f0_2's list of things to cancel with it.
 */
public interface d_2 {
}
