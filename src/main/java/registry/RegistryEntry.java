package registry;

/**
 * One entry that components register, e.g. a library and its version.
 */
public interface RegistryEntry {
}
