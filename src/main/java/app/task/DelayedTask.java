package app.task;

import actions.ActionHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A task that invokes its callback each time it is executed.
 */
public final class DelayedTask extends Task {
    public final Function0<Unit> onComplete;

    public DelayedTask(String id, ActionHost.Action onComplete) {
        super(id, true);

        this.onComplete = onComplete;
    }

    @Override
    public final long execute() {
        onComplete.invoke();

        // Returns -1 on every call; the callback runs once each time execute is called.
        return -1L;
    }
}
