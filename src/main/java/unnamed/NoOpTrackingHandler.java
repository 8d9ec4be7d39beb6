/*
 * Three-argument callback that null-checks a deeplink parser, an event location and a catalog URL.
 * It then returns TrackingResult.NONE without using any of them.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class NoOpTrackingHandler implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DeeplinkParser parser = (DeeplinkParser) obj;
        AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) obj2;
        String catalogUrl = (String) obj3;
        parser.getClass();
        location.getClass();
        catalogUrl.getClass();
        return TrackingResult.NONE;
    }
}
