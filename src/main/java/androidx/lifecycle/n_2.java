package androidx.lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine o_2.f starts: runs block once the scope's lifecycle is at least CREATED, pausing
 * it while the lifecycle is below that.
 */
public final class n_2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public int i;
   public final o_2 j;
   public final Function2 k;

   public n_2(o_2 scope, Function2 block, Continuation<? super n_2> completion) {
      super(2, (Continuation) completion);
      this.j = scope;
      this.k = block;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new n_2(this.j, this.k, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((n_2) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.i) {
         case 0:
            ResultKt.throwOnFailure(result);
            this.i = 1;
            Object value = PausingDispatcherKt.whenCreated(this.j.c(), this.k, this);
            if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return value;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }
}
