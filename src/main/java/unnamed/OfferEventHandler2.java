/*
 * Handles registry changes. Only ItemReplaced events trigger any work: they launch two coroutines
 * in the captured scope, OfferRegistrationLambda with the handler and the event, and
 * OfferRefreshLambda with the handler alone. Any other change is ignored, and Unit is returned in
 * every case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler;
import kotlinx.coroutines.CoroutineScope;

public final class OfferEventHandler2 implements Function1 {
    public final RegistryOffersOverlayHandler offers;
    public final CoroutineScope scope;

    public OfferEventHandler2(RegistryOffersOverlayHandler offers, CoroutineScope scope) {
        this.offers = offers;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o) {
        RegistryChange change = (RegistryChange) o;
        RegistryChange registryEvent = change;
        // Any change that is not ItemReplaced, including a null argument, becomes null here, so
        // the check below works as a type filter.
        if (!(registryEvent instanceof RegistryChange.ItemReplaced)) {
            registryEvent = null;
        }
        RegistryChange.ItemReplaced itemReplacedEvent = (RegistryChange.ItemReplaced) registryEvent;
        if (itemReplacedEvent != null) {
            RegistryOffersOverlayHandler offers = this.offers;
            CoroutineScope scope = this.scope;

            ScopeLaunchers.launch(scope, null, null, new OfferRegistrationLambda(offers, itemReplacedEvent, null), 3);
            ScopeLaunchers.launch(scope, null, null, new OfferRefreshLambda(offers, null), 3);
        }
        return Unit.INSTANCE;
    }

}
