package disposables;

/**
 * Something to close when it is no longer wanted. EMPTY stands for nothing to close.
 */
public interface Disposable extends AutoCloseable {
    Disposable EMPTY = () -> {
    };
}
