package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;

public final class GiftTrackerClickFunction0 implements Function0 {
   public final Function1 onClick;
   public final GiftTrackerScreen.Event event;

   public GiftTrackerClickFunction0(Function1 onClick, GiftTrackerScreen.Event event) {
      this.onClick = onClick;
      this.event = event;
   }

   @Override
   public final Object invoke() {
      this.onClick.invoke(this.event);
      return Unit.INSTANCE;
   }
}
