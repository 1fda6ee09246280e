package factories;

/**
 * Makes a new Instance each time create is called.
 */
public interface InstanceFactory {

    final class Instance {
    }

    Instance create();
}
