package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.offers.OfferActionDispatcher;
import st.babyli.babylist.feature.registry.offers.OffersEvent;
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent;
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState;
import st.babyli.babylist.feature.registry.offers.SuspendBlockRunner;

public final class OfferEventHandler implements Function1 {

    public final RegistryOffersOverlayContent store;
    public final ContextProvider scope;
    public final Function1 onAction;
    public final SnackbarHostState repository;
    public final ConsumerAdapter navigator;

    public OfferEventHandler(
            RegistryOffersOverlayContent store,
            ContextProvider scope,
            Function1 onAction,
            SnackbarHostState repository,
            ConsumerAdapter navigator
    ) {
        this.store = store;
        this.scope = scope;
        this.onAction = onAction;
        this.repository = repository;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object event) {
        RegistryOffersParentState.RegistryOffersParentEvent offerEvent = (RegistryOffersParentState.RegistryOffersParentEvent) event;

        if (offerEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.AddedToCart
                || offerEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.OpenAddBuyingOffer
                || offerEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.OpenEditBuyingOffers
                || offerEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.ShowCompareProductVersions) {
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new SuspendBlockRunner(this.onAction, null), 3);
        } else if (offerEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.ShowSnackbar) {
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new OfferActionDispatcher(this.repository, offerEvent, null), 3);
        } else if (offerEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.ViewAlternatives) {
            this.navigator.accept(OffersEvent.ViewAlternatives.INSTANCE);
        } else if (!(offerEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.OpenCtaUrl)) {
            Unreachable.fail();
            return null;
        }

        this.store.params.handler.invoke(offerEvent);
        return Unit.INSTANCE;
    }
}
