package functional;

/**
 * Work handed to another object to run when it decides; invoke runs it.
 */
public interface Callback<R> {
    R invoke();
}
