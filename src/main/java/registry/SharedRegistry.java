package registry;

/**
 * The one registry that every RegistrySnapshot shares; instance is set when first needed.
 */
public final class SharedRegistry {
    public static volatile SharedRegistry instance;
}
