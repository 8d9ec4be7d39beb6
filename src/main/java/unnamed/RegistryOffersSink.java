/*
 * Event sink for the registry offers screen that accepts a RegistryOffersScreen.Event, checks it
 * is non-null and otherwise does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;

public final class RegistryOffersSink
implements Function1 {
    @Override
    public final Object invoke(Object object) {
        // A non-Event argument fails this cast, and a null one fails getClass().
        object = (RegistryOffersScreen.Event)object;
        object.getClass();
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
