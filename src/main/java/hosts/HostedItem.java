package hosts;

/**
 * An item that an ItemHost holds.
 */
public interface HostedItem {
}
