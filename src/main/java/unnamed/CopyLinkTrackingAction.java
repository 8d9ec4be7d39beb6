/*
 * A deferred analytics call that runs when invoked and reports an item-quantity-updated event
 * through the tracker's AnalyticsEvents instance. User id, registry id, share type and the
 * feature-flag state are read from the tracker's helper at that moment, not when the action is
 * built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.EventTracker;

public final class CopyLinkTrackingAction implements Function0 {
    public final EventTracker utility;
    public final String itemId;
    public final AnalyticsEvents.EventLocation source;
    public final AnalyticsEvents.InteractionTarget reason;
    public final String comment;

    public CopyLinkTrackingAction(EventTracker eventTracker, String str, AnalyticsEvents.EventLocation eventLocation2, AnalyticsEvents.InteractionTarget interactionTarget, String str2) {
        this.utility = eventTracker;
        this.itemId = str;
        this.source = eventLocation2;
        this.reason = interactionTarget;
        this.comment = str2;
    }

    @Override
    public final Object invoke() {
        AnalyticsEvents avo = this.utility.avo;
        // A null item id is sent as an empty string.
        String id = this.itemId == null ? "" : this.itemId;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        // The location, interaction target and trailing string from the constructor are passed
        // through unchanged.
        avo.trackItemQuantityUpdated(id, this.source, this.utility.avoHelper.featureFlags.isEnabled(), this.utility.avoHelper.getCurrentUserId(), this.utility.avoHelper.getRegistryId(), this.utility.avoHelper.getRegistryShareType(), this.reason, this.comment);
        return Unit.INSTANCE;
    }
}
