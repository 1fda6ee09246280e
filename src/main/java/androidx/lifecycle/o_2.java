package androidx.lifecycle;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public abstract class o_2 implements CoroutineScope {
    public abstract Lifecycle c();

    public final void f(Function2 block) {
        // Starts n_2, which wraps the block, within this scope.
        com.google.android.play.core.appupdate.d_2.S(this, null, null,
                new n_2(this, block, null), 3);
    }
}
