/*
 * One-argument callback that uses its kind code to choose between two paths: it either writes one
 * side of a selection change into a mutable state or tells an orders presenter that checkout was
 * closed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenter;

public final class UpdateActionFunction implements Function1 {
   // selects which wrapped target invoke() updates
   public final int kind;
   public final Object target;

   public UpdateActionFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
      case 0:
         MutableState state = (MutableState)this.target;
         Selection.Change change = (Selection.Change)arg;
         Object value;
         // useSecond picks which of the two values becomes the state's new value; the other value
         // is dropped.
         if (change.useSecond) {
            value = change.second;
         } else {
            value = change.first;
         }

         state.setValue(value);
         break;
      default:
         InsertCardsOrdersPresenter presenter = (InsertCardsOrdersPresenter)this.target;
         ((InsertCardsNewOrderScreen.CheckoutResult.CheckoutClosed)arg).getClass();
         presenter.library.emit(InsertCardsNewOrderScreen.CheckoutResult.CheckoutClosed.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
