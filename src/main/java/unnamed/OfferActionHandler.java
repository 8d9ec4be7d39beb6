package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler;
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.model.ProductOffer;
import st.babyli.babylist.model.registry.RegItem;

public final class OfferActionHandler implements Function1<RegistryOffersParentState.RegistryOffersParentEvent, Unit> {
    public final RegistryOffersOverlayHandler handler;
    public final CoroutineScope scope;
    public final RegItem regItem;

    public OfferActionHandler(RegistryOffersOverlayHandler registryOffersOverlayHandler, CoroutineScope taskScope, RegItem regItem) {
        this.handler = registryOffersOverlayHandler;
        this.scope = taskScope;
        this.regItem = regItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(RegistryOffersParentState.RegistryOffersParentEvent registryOffersParentEvent) {
        RegistryOffersOverlayHandler registryOffersOverlayHandler = this.handler;
        registryOffersOverlayHandler.getClass();
        boolean z = registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.AddedToCart;
        CoroutineScope taskScope = this.scope;
        if (z) {
            registryOffersOverlayHandler.launchItemAddedToCart(this.regItem, taskScope);
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.OpenAddBuyingOffer) {
            registryOffersOverlayHandler.getAddOptionEvents().goTo(new AddBuyingOptionScreen(((RegistryOffersParentState.RegistryOffersParentEvent.OpenAddBuyingOffer) registryOffersParentEvent).getRegItem(), null));
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.OpenEditBuyingOffers) {
            RegistryOffersParentState.RegistryOffersParentEvent.OpenEditBuyingOffers openEditBuyingOffers = (RegistryOffersParentState.RegistryOffersParentEvent.OpenEditBuyingOffers) registryOffersParentEvent;
            RegItem regItem = openEditBuyingOffers.getRegItem();
            ProductOffer productOffer = openEditBuyingOffers.getOffer();
            registryOffersOverlayHandler.getEditOptionEvents().goTo(new EditBuyingOptionScreen(regItem, productOffer));
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.ShowSnackbar) {
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.ShowCompareProductVersions) {
            registryOffersOverlayHandler.launchCompareVersions(registryOffersParentEvent, taskScope);
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.ViewAlternatives) {
        } else if (registryOffersParentEvent instanceof RegistryOffersParentState.RegistryOffersParentEvent.OpenCtaUrl) {
            String url = ((RegistryOffersParentState.RegistryOffersParentEvent.OpenCtaUrl) registryOffersParentEvent).getUrl();
            registryOffersOverlayHandler.getNavRouter().navigate(url, registryOffersOverlayHandler.getRegistryFlow(), new UrlDestination(url), android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            Unreachable.INSTANCE.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
