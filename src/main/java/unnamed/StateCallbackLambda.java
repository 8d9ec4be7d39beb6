/*
 * Restart lambda that re-invokes the owner's animated decoration with the captured view model,
 * sheet state and content callback. The changed flags it passes are derived from a fixed constant,
 * and the incoming changed argument is only checked for null.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateCallbackLambda implements Function2 {
   public final Decorators.AnimatedDecorator owner;
   public final TaskSource viewModel;
   public final Decorators.AnimatedDecorator.AnimatedState sheetState;
   public final ComposableLambda callback;

   public StateCallbackLambda(Decorators.AnimatedDecorator owner, TaskSource viewModel, Decorators.AnimatedDecorator.AnimatedState sheetState, ComposableLambda callback, int changed) {
      this.owner = owner;
      this.viewModel = viewModel;
      this.sheetState = sheetState;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The constant 385 is handed through updateChangedFlags unchanged by anything captured, so
      // every restart passes the same flags.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
      this.owner.decorateContent(this.viewModel, this.sheetState, this.callback, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
