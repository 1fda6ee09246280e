package app.task;

/**
 * A named unit of work that a runner executes. execute answers the delay in nanoseconds until it
 * should run again, or -1 when it is not to be run again.
 */
public abstract class Task {
    public final String name;
    /** Whether the task may be dropped while it waits to run. */
    public final boolean cancelable;

    public Task(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long execute();
}
