package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class AvoTrackingAction implements Function0 {
   public final EventTracker owner;
   public final AnalyticsEvents.EventLocation listener;

   public AvoTrackingAction(EventTracker owner, AnalyticsEvents.EventLocation listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      EventTracker tracker = this.owner;
      AnalyticsEvents avo = tracker.avo;
      AvoHelper avoHelper = tracker.avoHelper;
      int registryId = avoHelper.getRegistryId();
      boolean flagEnabled = avoHelper.featureFlags.isEnabled();
      Integer currentUserId = avoHelper.getCurrentUserId();
      AnalyticsEvents.ListType listType = avoHelper.getRegistryShareType();
      Boolean flagValue = flagEnabled;
      Integer registryIdValue = registryId;
      avo.logEvent(this.listener, flagValue, currentUserId, registryIdValue, listType);
      return Unit.INSTANCE;
   }
}
