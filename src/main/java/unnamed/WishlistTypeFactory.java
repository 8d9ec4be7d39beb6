/*
 * Route factory whose getClass calls throw NullPointerException for any null argument. It then
 * returns a create-wishlist route for the Birthday type with the given event location.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import st.babyli.babylist.model.registry.WishlistType;

public final class WishlistTypeFactory implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DeeplinkParser deeplinkParser = (DeeplinkParser) obj;
        AnalyticsEvents.EventLocation eventLocation = (AnalyticsEvents.EventLocation) obj2;
        String str = (String) obj3;
        deeplinkParser.getClass();
        eventLocation.getClass();
        str.getClass();
        return new CreateWishlistRoute(eventLocation, WishlistType.Birthday);
    }
}
