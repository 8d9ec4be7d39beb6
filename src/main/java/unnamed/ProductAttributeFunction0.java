package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.model.catalog.ProductAttributeValue;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ProductAttributeFunction0 implements Function0 {
   public final int switchId;
   public final Object capturedValue;
   public final Object secondValue;

   public ProductAttributeFunction0(int switchId, Object capturedValue, Object secondValue) {
      this.switchId = switchId;
      this.capturedValue = capturedValue;
      this.secondValue = secondValue;
   }

   @Override
   public final Object invoke() {
      int id = this.switchId;
      Object second = this.secondValue;
      Object first = this.capturedValue;
      switch (id) {
         case 0:
            ((DropdownMenuState) first).eventSink.invoke(new DropdownMenuState.DropdownMenuEvent.OnClickItem((DropdownMenuState.MenuListEntry) second));
            return Unit.INSTANCE;
         case 1:
            {
               EventTracker tracker = (EventTracker) first;
               AnalyticsEvents.EventLocation eventLocation = (AnalyticsEvents.EventLocation) second;
               AnalyticsEvents avo = tracker.avo;
               AvoHelper avoHelper = tracker.avoHelper;
               boolean hasActiveEvents = avoHelper.featureFlags.isActive();

               avo.logShareEvent(NumberUtils.parse(avoHelper.getCurrentUserId()), avoHelper.getRegistryId(), eventLocation, avoHelper.getRegistryShareType(), hasActiveEvents);
               return Unit.INSTANCE;
            }
         default:
            ((Function1) first).invoke((ProductAttributeValue.Text) second);
            return Unit.INSTANCE;
      }
   }
}
