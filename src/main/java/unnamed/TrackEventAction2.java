/*
 * Deferred analytics call that, when invoked, reports a search event with the stored location,
 * event type and properties, plus registry and user context read from the tracker at that moment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.unifiedsearch.TrackingEvent;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackEventAction2 implements Function0 {
    public final EventTracker analyticsHolder;
    public final AnalyticsEvents.EventLocation eventType;
    public final String defaultTerm;
    public final AnalyticsEvents.EventType source;
    public final TrackingEvent.Properties properties;

    public TrackEventAction2(EventTracker eventTracker, AnalyticsEvents.EventLocation eventLocation2, AnalyticsEvents.EventType eventName, TrackingEvent.Properties properties2, String str) {
        this.analyticsHolder = eventTracker;
        this.eventType = eventLocation2;
        this.source = eventName;
        this.properties = properties2;
        this.defaultTerm = str;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.analyticsHolder;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        int registryId = eventTracker.avoHelper.getRegistryId();
        boolean d = eventTracker.avoHelper.featureFlags.isEnabled();
        AvoHelper avoHelper = eventTracker.avoHelper;
        Integer currentUserId = avoHelper.getCurrentUserId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        String searchTerm = this.properties.getSearchTerm();
        // A null search term in the properties falls back to the defaultTerm given at
        // construction.
        if (searchTerm == null) {
            searchTerm = this.defaultTerm;
        }
        // eventType holds the location and source holds the event type, and they are passed in
        // that order; the flag and registry id are boxed, and the preview ids come from the
        // properties.
        analyticsEvents.trackSearchEvent(this.eventType, this.source, Boolean.valueOf(d), currentUserId, Integer.valueOf(registryId), registryShareType, searchTerm, this.properties.getSearchPreviewIds());
        return Unit.INSTANCE;
    }
}
