/*
 * Zero-argument action that logs one analytics event through the tracker's avo instance. It
 * combines the fields captured at construction with registry and user details read from AvoHelper
 * at the time it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ScreenEventAction implements Function0 {

    public final String eventLabel;
    public final String eventName;
    /**
     * eventSource holds an EventType and eventType holds an EventLocation; logEvent receives the
     * location first.
     */
    public final AnalyticsEvents.EventType eventSource;
    public final AnalyticsEvents.EventLocation eventType;
    public final AnalyticsEvents.ConnectType properties;
    public final EventTracker sourceHolder;

    public ScreenEventAction(EventTracker source, AnalyticsEvents.EventLocation type,
                             AnalyticsEvents.EventType name, String eventName, String label,
                             AnalyticsEvents.ConnectType events) {
        sourceHolder = source;
        eventType = type;
        eventSource = name;
        this.eventName = eventName;
        eventLabel = label;
        properties = events;
    }

    @Override
    public Object invoke() {
        final EventTracker eventTracker = sourceHolder;

        AnalyticsEvents avo = eventTracker.avo;
        AvoHelper avoHelper = eventTracker.avoHelper;

        // These four values are read on each invoke rather than captured, so the event carries the
        // registry and user current at that moment; the user id is converted through
        // NumberUtils.toInt.
        int registryId = avoHelper.getRegistryId();
        boolean isRegistry = avoHelper.featureFlags.isEnabled();
        int currentUserId = NumberUtils.toInt(avoHelper.getCurrentUserId());
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();

        avo.logEvent(eventType, eventSource, isRegistry, currentUserId, registryId,
                registryShareType, eventName, eventLabel, properties);

        return Unit.INSTANCE;
    }
}
