package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.offers.ItemComparisonFlow;
import st.babyli.babylist.feature.registry.offers.ItemRedemptionFlow;
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler;
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.model.ProductOffer;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.utility.EventTracker;

public final class OfferActionHandler implements Function1 {
    public final RegistryOffersOverlayHandler handler;
    public final TaskScope scope;
    public final RegItem regItem;

    public OfferActionHandler(RegistryOffersOverlayHandler registryOffersOverlayHandler, TaskScope taskScope, RegItem regItem) {
        this.handler = registryOffersOverlayHandler;
        this.scope = taskScope;
        this.regItem = regItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RegistryOffersParentState.RegistryOffersParentEvent registryOffersParentEvent = (RegistryOffersParentState.RegistryOffersParentEvent) obj;
        RegistryOffersOverlayHandler registryOffersOverlayHandler = this.handler;
        registryOffersOverlayHandler.getClass();
        boolean z = registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.AddedToCart;
        TaskScope taskScope = this.scope;
        if (z) {
            TaskLauncher.launch(taskScope, null, null, new ItemRedemptionFlow(registryOffersOverlayHandler, this.regItem, null), 3);
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.OpenAddBuyingOffer) {
            registryOffersOverlayHandler.addOptionEvents.send(new AddBuyingOptionScreen(((RegistryOffersParentState.RegistryOffersParentEvent.OpenAddBuyingOffer) registryOffersParentEvent).item, null));
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.OpenEditBuyingOffers) {
            EventTracker eventTracker = registryOffersOverlayHandler.appUtils;
            TrackingFlow.Registry registryFlow = registryOffersOverlayHandler.registryFlow;
            RegistryOffersParentState.RegistryOffersParentEvent.OpenEditBuyingOffers openEditBuyingOffers = (RegistryOffersParentState.RegistryOffersParentEvent.OpenEditBuyingOffers) registryOffersParentEvent;
            RegItem regItem = openEditBuyingOffers.regItem;
            ProductOffer productOffer = openEditBuyingOffers.productOffer;
            int id = regItem.getId();
            EventTracker.runTracking(new EditBuyingOptionTrackingTask(eventTracker, productOffer, registryFlow, id));
            registryOffersOverlayHandler.editOptionEvents.send(new EditBuyingOptionScreen(regItem, productOffer));
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.ShowSnackbar) {
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.ShowCompareProductVersions) {
            TaskLauncher.launch(taskScope, null, null, new ItemComparisonFlow(registryOffersOverlayHandler, registryOffersParentEvent, taskScope, null), 3);
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.ViewAlternatives) {
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.OpenCtaUrl) {
            DeeplinkNavigator.navigateWithDefaults(registryOffersOverlayHandler.analytics, ((RegistryOffersParentState.RegistryOffersParentEvent.OpenCtaUrl) registryOffersParentEvent).ctaUrl, registryOffersOverlayHandler.offersFlow, null, 12);
        } else {
            Unreachable.report();
            return null;
        }
        return Unit.INSTANCE;
    }
}
