package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateCallbackLambda implements Function2 {
   public final Decorators.AnimatedDecorator owner;
   public final TaskSource viewModel;
   public final Decorators.AnimatedDecorator.AnimatedState sheetState;
   public final ComposeLambda callback;

   /**
    * The changed argument is accepted but not stored.
    */
   public StateCallbackLambda(Decorators.AnimatedDecorator owner, TaskSource viewModel, Decorators.AnimatedDecorator.AnimatedState sheetState, ComposeLambda callback, int changed) {
      this.owner = owner;
      this.viewModel = viewModel;
      this.sheetState = sheetState;
      this.callback = callback;
   }

   /**
    * The incoming changed value is only unboxed; decorateContent always receives flags packed from
    * 385.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      int changedFlags = FocusInteractionKt.packBits(385);
      this.owner.decorateContent(this.viewModel, this.sheetState, this.callback, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
