package reflection;

/**
 * A reference to a delegated property of a class, as its compiled code keeps them.
 */
public interface PropertyRef<T> {
}
