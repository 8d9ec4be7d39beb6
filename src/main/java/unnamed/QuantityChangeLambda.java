/*
 * Callback for quantity screen events that ignores the event's details. Unless the presenter is in
 * add mode, it launches a coroutine in the captured scope running the item-state lambda with the
 * presenter and the dialog state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuantityChangeLambda implements Function1 {
   public final st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter owner;
   public final ContextProvider scope;
   public final st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter.PresenterState dialogState;

   public QuantityChangeLambda(ContextProvider scope, st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter.PresenterState dialogState, st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter owner) {
      this.owner = owner;
      this.scope = scope;
      this.dialogState = dialogState;
   }

   @Override
   public final Object invoke(Object event) {
      ((st.babyli.babylist.feature.registry.regitemdetails.quantity.QuantityScreenWrapper.ParentState.ParentEvent) event).getClass();
      st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter presenter = this.owner;
      // In add mode the event is dropped and only Unit is returned.
      if (!presenter.isAddMode) {
         st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter.ItemStateLambda itemStateLambda = new st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter.ItemStateLambda(presenter, this.dialogState, null);
         // Mask 3 tells the launcher to use defaults for the two null arguments before the block.
         CoroutineBuilders.startCoroutineDefault(this.scope, null, null, itemStateLambda, 3);
      }

      return Unit.INSTANCE;
   }
}
