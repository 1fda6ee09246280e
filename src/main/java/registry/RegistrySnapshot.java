package registry;

import java.util.Set;

/**
 * The entries a component container held when it was asked, with the shared registry.
 */
public final class RegistrySnapshot {
    public final Set<RegistryEntry> entries;
    public final SharedRegistry registry;

    public RegistrySnapshot(Set<RegistryEntry> entries, SharedRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
