/*
 * Packs several unrelated no-argument callbacks into one class. The selector picks which branch
 * invoke runs, and target is cast to the type that branch expects. The branches build a key and
 * value pair, send an analytics event, return an item index from an image list scope, send back
 * events to two screens, or clear a presenter's context. If the target's type does not match its
 * selector, invoke fails with ClassCastException.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen;
import st.babyli.babylist.feature.orders.OrdersScreen;
import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class DispatchFunction02 implements Function0 {
   public final int selector;
   public final Object target;

   /**
    * This constructor fixes the selector at 1, so invoke always runs the analytics branch on the
    * given tracker.
    */
   public DispatchFunction02(EventTracker target) {
      selector = 1;
      AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
      this.target = target;
   }

   public DispatchFunction02(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
      case 0: {
         AlignmentKey alignmentKey = (AlignmentKey) this.target;
         // Pairs the current key with the state's current value, read when invoke is called.
         return new Pair<>(alignmentKey.currentKey(), alignmentKey.state.getValue());
      }
      case 1: {
         EventTracker tracker = (EventTracker) this.target;
         AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
         AnalyticsEvents avo = tracker.avo;
         AvoHelper avoHelper = tracker.avoHelper;
         // The event gets the current feature flags, the user id parsed into a number, and the
         // registry's id and share type, all read at call time.
         avo.trackEvent(avoHelper.featureFlags.current(), NumberUtils.parse(avoHelper.getCurrentUserId()), avoHelper.getRegistryId(), avoHelper.getRegistryShareType());
         return Unit.INSTANCE;
      }
      case 2: {
         ItemInfo itemInfo = (ItemInfo) CollectionsKt.U(((ImageListScope) this.target).info().items());
         // Boxes the picked item's index, or returns null when no item was picked.
         return itemInfo != null ? Integer.valueOf(itemInfo.getIndex()) : null;
      }
      case 3: {
         ((OrdersScreen.State) this.target).eventSink.invoke(OrdersScreen.OrdersEvent.BackClicked.INSTANCE);
         return Unit.INSTANCE;
      }
      case 4: {
         ((RegistrySearchPresenter) this.target).context.setValue(null);
         return Unit.INSTANCE;
      }
      // Any selector outside 0 to 4 lands here, so such a target must be a
      // ReviewGuestInviteScreen.State.
      default: {
         ((ReviewGuestInviteScreen.State) this.target).eventSink.invoke(ReviewGuestInviteScreen.Event.BackPressed.INSTANCE);
         return Unit.INSTANCE;
      }
      }
   }
}
