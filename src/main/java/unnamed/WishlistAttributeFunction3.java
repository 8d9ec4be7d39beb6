/*
 * Chooses the arrival-date handler from the active registry. A wishlist registry yields a filter
 * built from its attribute data, and any other case yields an intent factory for the given event
 * location. The third argument is not read.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import st.babyli.babylist.model.registry.Registry;
import st.babyli.babylist.model.registry.RegistryAttributeData;

public final class WishlistAttributeFunction3 implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DeeplinkParser DeeplinkRouter = (DeeplinkParser) obj;
        AnalyticsEvents.EventLocation WishlistAttributeEventLocation = (AnalyticsEvents.EventLocation) obj2;
        ActiveRegistryRepository registryRepository = DeeplinkRouter.registryRepository;
        Registry registry = registryRepository.getRegistry2();
        if (KeyEventUtilsKt.unboxToFalse(registry != null ? Boolean.valueOf(registry.isWishlist()) : null)) {
            Registry registry1 = registryRepository.getRegistry2();
            if (registry1 != null) {
                RegistryAttributeData attributeData = registry1.getAttributeData();
                if (attributeData != null) {
                    return new WishlistFillArrivalDateFilter2(attributeData);
                }
            }
            // When the registry is a wishlist but the second lookup finds no registry or no
            // attribute data, null is returned instead of the intent factory.
            return null;
        }
        return new EditArrivalDateIntentFactory(WishlistAttributeEventLocation);
    }
}
