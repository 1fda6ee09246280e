package hosts;

/**
 * Holds items that can be taken away again, e.g. when their lifecycle ends.
 */
public interface ItemHost {
    void remove(HostedItem item);
}
