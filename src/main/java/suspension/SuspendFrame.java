package suspension;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The saved state of a suspended method: a Kotlin continuation that re-enters the method through
 * invokeSuspend when resumed, then resumes completion with what the method returns.
 */
public abstract class SuspendFrame extends ContinuationImpl {

    public SuspendFrame(Continuation<Object> completion) {
        super(completion);
    }
}
