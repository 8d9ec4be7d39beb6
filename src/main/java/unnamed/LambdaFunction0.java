package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;

public final class LambdaFunction0 implements Function0 {
   public final int switchId;
   public final Object capturedValue;

   public LambdaFunction0(Object capturedValue, int i) {
      this.switchId = i;
      this.capturedValue = capturedValue;
   }

   @Override
   public final Object invoke() {
      int switchId = this.switchId;
      Object capturedValue = this.capturedValue;
      switch (switchId) {
         case 0:
            ((InteractionStateHolder) capturedValue).enabledState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 1:
            {
               RangeBounds bounds = (RangeBounds) capturedValue;
               Integer start = bounds.getStart();
               Integer end = bounds.getEnd();
               return new Pair<>(start, end);
            }
         case 2:
            return ((BottomSheetState) capturedValue).offsetState.current();
         case 3:
            {
               LazyListScrollState $this = (LazyListScrollState) capturedValue;
               ContextProvider scope = $this.scope;
               ImageListScope listScope = $this.listScope;
               IntState targetIndex = $this.targetIndex;
               if (targetIndex.getIntValue() > -1 && targetIndex.getIntValue() != $this.getCurrentIndex() && $this.getCurrentIndex() > -1) {
                  int scrollTo = targetIndex.getIntValue();
                  $this.onMove.invoke($this.getCurrentIndex(), scrollTo);
                  if (scrollTo <= listScope.getCenterIndex()) {
                     int size = listScope.getSize();
                     CoroutineBuilders.startCoroutineDefault(scope, null, null,
                             new ScrollToIndexJob($this, scrollTo, size, null), 3);
                  } else {
                     int size = listScope.getSize();
                     int centerIndex = listScope.getCenterIndex();
                     CoroutineBuilders.startCoroutineDefault(scope, null, null,
                             new ScrollToCenterJob($this, centerIndex, size, null), 3);
                  }
               }
               $this.dragOffset.setFloatValue(0.0F);
               $this.draggedItem.setValue(null);
               targetIndex.setIntValue(-1);
               return Unit.INSTANCE;
            }
         case 4:
            ((HostInviteReviewScreen.State) capturedValue).eventSink.invoke(new HostInviteReviewScreen.HostInviteReviewEvent.ManageRsvpsClicked(""));
            return Unit.INSTANCE;
         default:
            ((LandingState) capturedValue).eventSink.invoke(st.babyli.babylist.feature.landing.LandingEvent.Continue.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
