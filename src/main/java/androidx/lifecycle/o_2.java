/*
 * Coroutine scope bound to a lifecycle that subclasses supply. f launches, with default start and
 * no added context, an n_2 built from this scope and the block.
 */
package androidx.lifecycle;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public abstract class o_2 implements CoroutineScope {
    public abstract Lifecycle c();

    public final void f(Function2 block) {
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new n_2(this, block, null));
    }
}
