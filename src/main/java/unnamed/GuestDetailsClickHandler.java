/*
 * Zero-argument click callback that sends ActionClicked to the guest details screen's event sink
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;

public final class GuestDetailsClickHandler implements Function0 {
  public final GuestDetailsScreen.State screen;


  public GuestDetailsClickHandler(GuestDetailsScreen.State screen) {
    this.screen = screen;
  }

  @Override
  public final Object invoke() {
    // The sink is read from the state on each call, not when the handler is built.
    this.screen.eventSink.invoke(GuestDetailsScreen.Event.ActionClicked.INSTANCE);
    return Unit.INSTANCE;
  }
}
