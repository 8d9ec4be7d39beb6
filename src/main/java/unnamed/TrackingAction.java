/*
 * When invoked, passes the stored event location and registry search level to Z0 on the tracker's
 * avo. With them go a feature-flag value, the current user id, the registry id and the registry
 * share type, all read from the tracker's AvoHelper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackingAction implements Function0 {
    public final EventTracker tracker;
    public final AnalyticsEvents.EventLocation location;
    public final AnalyticsEvents.RegistrySearchLevel searchLevel;

    public TrackingAction(EventTracker eventTracker, AnalyticsEvents.EventLocation eventLocation2, AnalyticsEvents.RegistrySearchLevel registrySearchLevel) {
        this.tracker = eventTracker;
        this.location = eventLocation2;
        this.searchLevel = registrySearchLevel;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.tracker;
        AnalyticsEvents analyticsEvents = eventTracker.avo;

        AvoHelper avoHelper = eventTracker.avoHelper;
        // These values are read again on each invoke, so they reflect state at call time, not at
        // construction.
        boolean instantCharityDonationFlagEnabled = avoHelper.featureFlags.d();
        // The id from getCurrentUserId goes through NumberUtils.f to become the int that Z0 takes.
        int userId = NumberUtils.f(avoHelper.getCurrentUserId());
        int registryId = avoHelper.getRegistryId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        analyticsEvents.Z0(this.location, instantCharityDonationFlagEnabled, userId, registryId, registryShareType, this.searchLevel);
        return Unit.INSTANCE;
    }
}
