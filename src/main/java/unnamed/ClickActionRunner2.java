/*
 * A no-argument click handler that runs one of six actions on a captured target, chosen by the
 * action code given at construction. Each case casts the target to the type its action needs, so a
 * mismatched code and target fail with a ClassCastException when clicked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.MenuScreen;
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen;

public final class ClickActionRunner2 implements Function0 {
   // selects which wrapped action invoke() performs
   public final int action;
   public final Object target;

   public ClickActionRunner2(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      Object target = this.target;
      switch(action) {
      case 0:
         ((Function0)target).invoke();
         break;
      case 1:
         ((ConsumerAdapter)target).accept(ButtonEvents.Click.Default.DEFAULT_CLICK);
         break;
      case 2:
         State resolutionState = ((FontHolder)target).resolutionState;
         // Case 2 fails with the error from Errors.illegalState when no resolution state is set;
         // otherwise it only reads the state's value.
         if (resolutionState == null) {
            throw Errors.illegalState("Font resolution state is not set.");
         }

         resolutionState.getValue();
         break;
      case 3:
         ((MenuScreen.MenuState)target).eventSink.invoke(MenuScreen.MenuListEntry.LogOutAction.INSTANCE);
         break;
      case 4:
         ((RegistryDetailsScreen.State)target).eventSink.invoke(RegistryDetailsScreen.Event.Discard.INSTANCE);
         break;
      // Every code other than 0 to 4, including negative ones, sends the holiday wishlist event.
      default:
         ((SwitchRegistryScreen.State)target).eventSink.invoke(SwitchRegistryScreen.Event.CreateHolidayWishlistSelected.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
