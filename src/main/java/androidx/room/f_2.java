package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Runs a DAO's callable as a suspending call through Room's coroutine support (CoroutinesRoom):
 * x for writes (on the transaction dispatcher), w for cancellable reads. i makes a lazy property
 * delegate (kotlin.LazyKt.lazy) for Kotlin callers.
 */
public final class f_2 {
    private f_2() {
    }

    public static <R> Object x(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    public static <R> Object w(RoomDatabase db, CancellationSignal signal, Callable<R> callable,
                               Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static <T> kotlin.Lazy<T> i(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
