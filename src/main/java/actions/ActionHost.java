package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the type of the actions that tasks run.
 */
public interface ActionHost {

    /** An action without arguments or result: a Kotlin () -> Unit. */
    interface Action extends Function0<Unit> {
    }
}
