/*
 * Deferred analytics call that, when invoked, reports a query event with the tracker's current
 * registry and user context plus the stored query text, position and limit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class AnalyticsTrackAction implements Function0 {
    public final EventTracker analyticsHolder;
    public final int position;
    public final QueryItem queryText;
    public final int limit;

    public AnalyticsTrackAction(EventTracker eventTracker, QueryItem queryItem, int i, int i2) {
        this.analyticsHolder = eventTracker;
        this.queryText = queryItem;
        this.position = i;
        this.limit = i2;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.analyticsHolder;
        AnalyticsEvents avo = eventTracker.avo;
        String text = this.queryText.text;
        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
        AvoHelper avoHelper = eventTracker.avoHelper;
        int registryId = avoHelper.getRegistryId();
        // The flag state, normalized user id, registry id and share type are read from the helper
        // when the action runs, not when it is built, so they match the state at that moment.
        avo.trackQueryEvent(avoHelper.featureFlags.isEnabled(), NumberUtils.normalize(avoHelper.getCurrentUserId()), registryId, avoHelper.getRegistryShareType(), text, this.position, this.limit);
        return Unit.INSTANCE;
    }
}
