package values;

/**
 * A value that a Provider makes on request.
 */
public final class ProvidedValue {
}
