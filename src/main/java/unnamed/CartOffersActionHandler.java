package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.cart.offers.ApplyOfferCoroutine;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenter;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen;
import st.babyli.babylist.feature.shop.cart.offers.PresenterFactory;
import st.babyli.babylist.feature.shop.cart.offers.RemoveOfferCoroutine;
import st.babyli.babylist.model.cart.CartOffers;
import st.babyli.babylist.utility.EventTracker;

public final class CartOffersActionHandler implements Function1 {
    public final /* synthetic */ CartOffers $cartOffers;
    public final /* synthetic */ ContextProvider $scope;
    public final /* synthetic */ CartOffersPresenter $viewModel;

    public CartOffersActionHandler(CartOffersPresenter cartOffersPresenter, ContextProvider contextProvider, CartOffers cartOffers) {
        this.$viewModel = cartOffersPresenter;
        this.$scope = contextProvider;
        this.$cartOffers = cartOffers;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CartOffersScreen.Event event = (CartOffersScreen.Event) obj;
        if (event instanceof CartOffersScreen.Event.GoBack) {
            CartOffersPresenter cartOffersPresenter = this.$viewModel;
            CartOffers cartOffers = this.$cartOffers;
            ArrayList availableOffers = CartOffersPresenter.availableOffers(cartOffers);
            ArrayList appliedOffers = CartOffersPresenter.appliedOffers(cartOffers);
            cartOffersPresenter.tracker.getClass();
            EventTracker.runTracking(new ItemQuantityTracker(cartOffersPresenter.tracker, availableOffers, appliedOffers));
            cartOffersPresenter.navigator.goBack(null);
        } else if (event instanceof CartOffersScreen.Event.ApplyOfferClicked) {
            CartOffersScreen.Offer.AvailableOffer availableOffer = ((CartOffersScreen.Event.ApplyOfferClicked) event).availableOffer;
            CartOffersPresenter cartOffersPresenter2 = this.$viewModel;
            cartOffersPresenter2.loading.setValue(Boolean.TRUE);
            CartOffers.Type type = availableOffer.getType();
            if (type instanceof CartOffers.Type.RegistryDiscount) {
                cartOffersPresenter2.tracker.getClass();
                EventTracker.runTracking(new RegistryDiscountTracker(cartOffersPresenter2.tracker, true));
            }
            String value = type.getValue();
            String code = type instanceof CartOffers.Type.PromoCode ? ((CartOffers.Type.PromoCode) type).getCode() : null;
            cartOffersPresenter2.tracker.getClass();
            EventTracker.runTracking(new ApplyOfferAction(cartOffersPresenter2.tracker, value, code, 0));
            kx1.c(this.$scope, null, null, new ApplyOfferCoroutine(availableOffer, cartOffersPresenter2, null), 3);
        } else if (event instanceof CartOffersScreen.Event.RemoveOfferClicked) {
            CartOffersScreen.Offer.AppliedOffer appliedOffer = ((CartOffersScreen.Event.RemoveOfferClicked) event).appliedOffer;
            CartOffersPresenter cartOffersPresenter3 = this.$viewModel;
            cartOffersPresenter3.loading.setValue(Boolean.TRUE);
            CartOffers.Type type2 = appliedOffer.type;
            if (type2 instanceof CartOffers.Type.RegistryDiscount) {
                cartOffersPresenter3.tracker.getClass();
                EventTracker.runTracking(new RegistryDiscountTracker(cartOffersPresenter3.tracker, false));
            }
            String value2 = type2.getValue();
            String code2 = type2 instanceof CartOffers.Type.PromoCode ? ((CartOffers.Type.PromoCode) type2).getCode() : null;
            cartOffersPresenter3.tracker.getClass();
            EventTracker.runTracking(new RemoveOfferAction(cartOffersPresenter3.tracker, value2, code2, 0));
            kx1.c(this.$scope, null, null, new RemoveOfferCoroutine(appliedOffer, cartOffersPresenter3, null), 3);
        } else if (event.equals(CartOffersScreen.Event.OnLinkOutClicked.INSTANCE)) {
            kx1.c(this.$scope, null, null, new PresenterFactory(this.$viewModel, null), 3);
        } else {
            Unreachable.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
