/*
 * A callback that reports a profile action. It collects the registry id, a feature-flag state, the
 * current user id and the registry share type from the tracker's AvoHelper. It then sends them,
 * with the stored page source and type, to trackProfileAction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ProfileTrackingAction implements Function0 {
    public final EventTracker tracker;
    public final AnalyticsEvents.EventLocation pageSource;
    public final String type;

    public ProfileTrackingAction(AnalyticsEvents.EventLocation pageSource, String type, EventTracker eventTracker) {
        this.tracker = eventTracker;
        this.pageSource = pageSource;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Every value is read when the callback runs, not at construction, so a user or registry
        // change made before the click is reported.
        EventTracker tracker = this.tracker;
        AnalyticsEvents avo = tracker.avo;
        AvoHelper avoHelper = tracker.avoHelper;
        int registryId = avoHelper.getRegistryId();
        boolean included = avoHelper.featureFlags.isEnabled();
        // The user id from AvoHelper is converted with NumberUtils.toInt before it is sent.
        int currentUserId = NumberUtils.toInt(avoHelper.getCurrentUserId());
        AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
        // The arguments go in a different order from the one in which they were collected: user
        // id, registry id, page source, share type, type, and the flag last.
        avo.trackProfileAction(currentUserId, registryId, this.pageSource, shareType, this.type, included);
        return Unit.INSTANCE;
    }
}
