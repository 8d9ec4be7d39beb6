/*
 * Deferred action that, when invoked, records a set-tracking event with the stored location and
 * mode. On each call it reads the registry id, feature flag, user id and share type from the
 * tracker's helper at that moment. Later changes to those values therefore show up in later
 * events.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class SetTrackingAction implements Function0 {
    public final EventTracker host;
    public final AnalyticsEvents.EventLocation config;
    public final int mode;

    public SetTrackingAction(EventTracker host, AnalyticsEvents.EventLocation config, int mode) {
        this.host = host;
        this.config = config;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.host;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        AvoHelper avoHelper = eventTracker.avoHelper;
        int registryId = avoHelper.getRegistryId();
        boolean bool = avoHelper.featureFlags.isEnabled();
        // The current user id goes through xh9.f to become the int that is passed on.
        int userId = xh9.f(avoHelper.getCurrentUserId());
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        // The argument order is location, flag, user id, registry id, share type and mode. The
        // registry id comes after the user id here, although it is read first.
        analyticsEvents.trackSetTracking(this.config, bool, userId, registryId, registryShareType, this.mode);
        return Unit.INSTANCE;
    }
}
