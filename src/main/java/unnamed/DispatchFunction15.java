/*
 * A one-argument callback that uses its kind code to choose between two paths: it either forwards
 * an integer to a two-argument callback or passes an overlay event to a model's event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayScreen;

public final class DispatchFunction15 implements Function1 {
   // selects which wrapped callback invoke() forwards to
   public final int kind;
   public final Object payload;

   public DispatchFunction15(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
      case 0:
         Function2 callback = (Function2)this.payload;
         Integer value = (Integer)arg;
         // Unboxing makes a null argument fail here; the callback always receives 2 as its second
         // argument.
         value.intValue();
         callback.invoke(value, 2);
         break;
      // Any kind other than 0 lands here.
      default:
         ShareReservationOverlayScreen.Model model = (ShareReservationOverlayScreen.Model)this.payload;
         ShareReservationOverlayScreen.Event event = (ShareReservationOverlayScreen.Event)arg;
         event.getClass();
         model.eventSink.invoke(event);
      }

      return Unit.INSTANCE;
   }
}
