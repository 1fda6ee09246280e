package core;

/**
 * The result of a callback that has nothing to give back.
 */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
