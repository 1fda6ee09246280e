/*
 * Coroutine body that, once launched, makes a lifecycle scope observe its own lifecycle or else
 * cancels the launching coroutine. The runtime calls create to get a fresh instance holding the
 * launching scope in i, then runs invokeSuspend once. The body never suspends, so it finishes in
 * one step.
 */
package androidx.lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

@DebugMetadata(
      c = "androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1",
      f = "Lifecycle.kt",
      l = {},
      m = "invokeSuspend"
)
public final class p_2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object i;
   public final LifecycleCoroutineScopeImpl j;

   public p_2(LifecycleCoroutineScopeImpl scope, Continuation<? super p_2> completion) {
      // Arity 2 matches the receiver scope plus continuation of Function2.
      super(2, (Continuation) completion);
      this.j = scope;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      p_2 action = new p_2(this.j, (Continuation) completion);
      // Without this, invokeSuspend would find i null and could not reach the job to cancel.
      action.i = value;
      return (Continuation<Unit>) (Continuation) action;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((p_2) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume rethrows here, before any lifecycle work.
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope) this.i;
      LifecycleCoroutineScopeImpl owner = this.j;
      // The scope registers itself as an observer only when the lifecycle state is INITIALIZED or
      // later. Otherwise the launching scope's job is cancelled.
      if (owner.getLifecycle$lifecycle_runtime_ktx_release().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
         owner.getLifecycle$lifecycle_runtime_ktx_release().addObserver(owner);
      } else {
         // Only DESTROYED orders before INITIALIZED, so this runs for a destroyed lifecycle.
         JobKt.cancel(launchScope.getCoroutineContext(), null);
      }

      return Unit.INSTANCE;
   }
}
