/*
 * Deferred analytics action for a location event. When invoked, it reads the registry id, the
 * feature flag state, the current user id and the registry share type from the tracker's helper at
 * that moment. It then passes them, with the stored location, to the location tracking call and
 * returns Unit, so it fits any no-argument Kotlin callback slot.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

// Event lambda。
public final class AvoEventAction implements Function0 {
    public final AnalyticsEvents.EventLocation eventParam;
    public final EventTracker utilityTracker;

    public AvoEventAction(EventTracker eventTracker, AnalyticsEvents.EventLocation eventLocation2) {
        this.utilityTracker = eventTracker;
        this.eventParam = eventLocation2;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.utilityTracker;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        AvoHelper avoHelper = eventTracker.avoHelper;
        // Helper values are read at invoke time rather than in the constructor, so they reflect
        // the helper's state when the action runs.
        int registryId = avoHelper.getRegistryId();
        boolean flagEnabled = avoHelper.featureFlags.isEnabled();
        Integer currentUserId = avoHelper.getCurrentUserId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        analyticsEvents.trackLocationEvent(this.eventParam, flagEnabled, currentUserId, registryId, registryShareType);
        return Unit.INSTANCE;
    }
}
