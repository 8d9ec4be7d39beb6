/*
 * Deferred analytics call that, when invoked, reads the registry id, feature-flag state, current
 * user id and registry share type from the tracker's AvoHelper. It then reports one trackCartEvent
 * for the stored source location and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackCartUpdateAction implements Function0<Object> {
    public final EventTracker tracker;
    public final AnalyticsEvents.EventLocation source;

    public TrackCartUpdateAction(EventTracker eventTracker, AnalyticsEvents.EventLocation eventLocation2) {
        this.tracker = eventTracker;
        this.source = eventLocation2;
    }

    @Override
    public final Object invoke() {
        AnalyticsEvents avo = this.tracker.avo;
        AnalyticsEvents.EventLocation source = this.source;
        AvoHelper avoHelper = this.tracker.avoHelper;
        int registryId = avoHelper.getRegistryId();
        boolean isEnabled = avoHelper.featureFlags.isEnabled();
        int currentUserId = NumberUtils.toInt(avoHelper.getCurrentUserId());
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();

        // The arguments go in a different order from the one in which they are read: user id,
        // registry id, source, share type, then the flag.
        avo.trackCartEvent(currentUserId, registryId, source, registryShareType, isEnabled);
        return Unit.INSTANCE;
    }
}
