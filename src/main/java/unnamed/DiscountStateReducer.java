/*
 * Null-checks a deeplink registry, event location and key, then returns the edit-registry-details
 * route singleton whatever their values.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class DiscountStateReducer implements Function3 {
    @Override
    public final Object invoke(Object p, Object p4, Object p3) {
        DeeplinkRegistry registry = (DeeplinkRegistry) p;
        AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) p4;
        String key = (String) p3;
        // Each getClass call throws on a null argument.
        registry.getClass();
        location.getClass();
        key.getClass();
        RegistryRoute.EditRegistryDetails regDetails = RegistryRoute.EditRegistryDetails.INSTANCE;
        return regDetails;
    }
}
