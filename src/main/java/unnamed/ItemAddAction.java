/*
 * Callback that logs an item-added analytics event. It reads the registry id, feature-flag state,
 * current user id and registry share type from the tracker's AvoHelper each time it runs. It
 * passes these with the stored location and name to AnalyticsEvents.itemAdded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ItemAddAction implements Function0<Unit> {
    public final EventTracker tracker;
    public final AnalyticsEvents.EventLocation item;
    public final String name;

    public ItemAddAction(AnalyticsEvents.EventLocation item, String name, EventTracker tracker) {
        this.tracker = tracker;
        this.item = item;
        this.name = name;
    }

    @Override
    public final Unit invoke() {
        final EventTracker tracker = this.tracker;

        final AnalyticsEvents analytics = tracker.avo;
        final AvoHelper avoHelper = tracker.avoHelper;
        // These values are read when invoke runs, not at construction, so the event shows the
        // state at call time.
        final int registryId = avoHelper.getRegistryId();
        final boolean flagEnabled = avoHelper.featureFlags.isEnabled();
        final Integer currentUserId = avoHelper.getCurrentUserId();
        final AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
        // itemAdded receives the flag and the registry id as boxed Boolean and Integer values.
        final Boolean boxedFlag = flagEnabled;
        final Integer boxedRegistryId = registryId;

        analytics.itemAdded(
                item,
                shareType,
                boxedFlag,
                currentUserId,
                boxedRegistryId,
                name
        );
        return Unit.INSTANCE;
    }
}
