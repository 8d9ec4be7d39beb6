/*
 * A zero-argument action that sends a registry analytics event. It gathers the feature-flag state,
 * the current user ID, the registry ID and the share type from the tracker's helper. The stored
 * limit and index are sent as one-element lists.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ReportSettingsAction implements Function0 {
   public final EventTracker owner;
   public final int index;
   public final int limit;

   @Override
   public final Object invoke() {
      AnalyticsEvents avo = owner.avo;
      AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
      AvoHelper avoHelper = owner.avoHelper;
      boolean flagEnabled = avoHelper.featureFlags.isEnabled();
      // The helper's user ID goes through IntHelper.toInt so it can be passed as an int.
      int userId = IntHelper.toInt(avoHelper.getCurrentUserId());
      int registryId = avoHelper.getRegistryId();
      AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
      Integer indexValue = this.index;
      // An index of 0 counts as absent, so the index list becomes null rather than [0]. For
      // example, index 0 with limit 5 sends [5] and null, while index 3 sends [5] and [3].
      if (this.index == 0) {
         indexValue = null;
      }

      List indexList = indexValue != null ? ListBuilderUtils.singletonList(indexValue) : (List) null;
      // The limit is always sent, and the index list may be null.
      avo.trackRegistryEvent(
              flagEnabled,
              userId,
              registryId,
              shareType,
              ListBuilderUtils.singletonList(this.limit),
              indexList
      );
      return Unit.INSTANCE;
   }

   public ReportSettingsAction(EventTracker owner, int index, int limit) {
      this.owner = owner;
      this.index = index;
      this.limit = limit;
   }
}
