/*
 * No-argument action chosen by caseIndex. Case 0 returns the provider's value, cases 1 to 3 send a
 * back or dismiss event, and any other index passes the target to NavigationHelper. A target of
 * the wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.debugmenu.overlay.TestAlertScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;

public final class ScreenEventAction2 implements Function0 {
   public final int caseIndex;
   public final Object target;

   public ScreenEventAction2(Object target, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.caseIndex) {
      case 0:
         return ((ValueProvider)this.target).get();
      case 1:
         ManageGuestsScreen.State guestsState = (ManageGuestsScreen.State)this.target;
         guestsState.eventSink.invoke(ManageGuestsScreen.Event.BackClicked.INSTANCE);
         return Unit.INSTANCE;
      case 2:
         ((ConsumerAdapter)this.target).accept(ScreenEvents.Navigation.Back.INSTANCE);
         return Unit.INSTANCE;
      case 3:
         TestAlertScreen.State alertState = (TestAlertScreen.State)this.target;
         alertState.resultSink.invoke(TestAlertScreen.AlertEvent.Dismiss.INSTANCE);
         return Unit.INSTANCE;
      default:
         NavigationHelper.handle((NavigationRequest)this.target);
         return Unit.INSTANCE;
      }
   }
}
