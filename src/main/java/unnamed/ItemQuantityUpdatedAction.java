/*
 * Callback that logs an item-quantity-updated event through the tracker's Avo instance. It passes
 * the current user id as parsed by IntHelper.parse, the registry id and share type from AvoHelper,
 * the captured value string, and whether the marketplace setting is enabled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ItemQuantityUpdatedAction implements Function0 {
    public final EventTracker tracker;
    public final String value;

    public ItemQuantityUpdatedAction(EventTracker eventTracker, String str) {
        this.tracker = eventTracker;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        EventTracker tracker = this.tracker;
        Avo avo = tracker.avo;
        AnalyticsEvents.EventLocation screen = AnalyticsEvents.EventLocation.PDP;
        AnalyticsEvents.EventType action = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        AvoHelper avoHelper = tracker.avoHelper;
        // The marketplace flag and the user and registry details are read at invoke time, not when
        // the action is created.
        boolean marketplaceEnabled = avoHelper.marketplaceSetting.isEnabled();
        avo.itemQuantityUpdated(IntHelper.parse(avoHelper.getCurrentUserId()), avoHelper.getRegistryId(), avoHelper.getRegistryShareType(), this.value, marketplaceEnabled);
        return Unit.INSTANCE;
    }
}
