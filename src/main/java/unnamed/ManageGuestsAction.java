package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;

/**
 * Each run sends ClearSearch to the event sink of the screen state captured at construction.
 */
public final class ManageGuestsAction implements Function0 {
   public final ManageGuestsScreen.State screen;

   public ManageGuestsAction(ManageGuestsScreen.State screen) {
      this.screen = screen;
   }

   @Override
   public final Object invoke() {
      screen.eventSink.invoke(ManageGuestsScreen.Event.ClearSearch.INSTANCE);
      return Unit.INSTANCE;
   }
}
