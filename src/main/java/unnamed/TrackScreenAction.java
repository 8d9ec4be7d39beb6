/*
 * Records a screen event as a Kotlin function object that Java can build and pass around. The
 * event name, location, auth method and count are fixed at construction. The registry id, share
 * type and feature-flag state are read from the tracker's helper only when the action is invoked,
 * so they reflect the helper's state at that moment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackScreenAction implements Function0 {
    public final EventTracker host;
    public final String eventName;
    public final AnalyticsEvents.EventLocation source;
    public final AnalyticsEvents.AuthMethod origin;
    public final Integer count;

    public TrackScreenAction(EventTracker host, String eventName, AnalyticsEvents.EventLocation source, AnalyticsEvents.AuthMethod origin, Integer count) {
        this.host = host;
        this.eventName = eventName;
        this.source = source;
        this.origin = origin;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.host;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        AvoHelper avoHelper = eventTracker.avoHelper;
        // These three values come from the helper at call time, so a change in the helper between
        // building and invoking is reflected in the event.
        Integer registryId = avoHelper.getRegistryId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        Boolean bool = avoHelper.featureFlags.isEnabled();
        analyticsEvents.trackEvent(this.eventName, this.source, registryId, registryShareType, bool, this.origin, this.count);
        // Function0 requires an Object result, and Unit.INSTANCE stands for Kotlin's no-value
        // return.
        return Unit.INSTANCE;
    }
}
