/*
 * Turns each offers-screen event into a state change, a background job, a parent action or an
 * analytics call. All shared state lives in the offers state holder, and the parent sink's
 * sendEvent carries navigation-style OfferActions upward. Cart and refresh work set isLoading to
 * true before launching a coroutine in the given scope. Banner state changes are written inside a
 * nested mutable snapshot. invoke returns Unit on every handled path, but returns null after a
 * snapshot failure or an unmatched case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.featureflags.Experiment;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.offers.AddOfferToCart;
import st.babyli.babylist.feature.registry.offers.AddToCartAction;
import st.babyli.babylist.feature.registry.offers.OfferRefresh;
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState;
import st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter;
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;
import st.babyli.babylist.model.BannerCallout;
import st.babyli.babylist.model.Discount;
import st.babyli.babylist.model.DiscountOptions;
import st.babyli.babylist.model.ProductOffer;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.utility.EventTracker;

public final class OffersEventHandler implements Function1 {

    public final RegistryOffersPresenter presenter;

    public final RegItem registryItem;

    /**
     * Its sendEvent function receives every OfferAction this handler emits, such as opening
     * options or a CTA url; it is also passed into the coroutine actions.
     */
    public final RegistryOffersParentState offersEventSink;

    /**
     * Supplies showSuccessBanner, lastVisitedOfferId, the current offers list and isLoading, which
     * the branches below read or write.
     */
    public final RegistryOffersPresenter.MutableStateHolder offersState;

    /**
     * Scope in which the add-to-cart, refresh and edit-buying-option coroutines are launched.
     */
    public final ContextProvider coroutineScope;

    /**
     * May be null; only the banner CTA branch reads its action, url and LimitedAvailability
     * details.
     */
    public final RegistryScreen.EditBannerInfo registryScreenState;

    public OffersEventHandler(RegistryOffersPresenter presenter, ContextProvider coroutineScope, RegItem registryItem, RegistryOffersParentState offersEventSink, RegistryOffersPresenter.MutableStateHolder offersState, RegistryScreen.EditBannerInfo registryScreenState) {
        this.presenter = presenter;
        this.coroutineScope = coroutineScope;
        this.registryItem = registryItem;
        this.offersEventSink = offersEventSink;
        this.offersState = offersState;
        this.registryScreenState = registryScreenState;
    }

    @Override
    public final Object invoke(Object eventArg) {
        RegistryOffersParentState offersEventSink = this.offersEventSink;
        Function1<RegistryOffersParentState.OfferAction, Unit> function1 = offersEventSink.sendEvent;
        RegistryOffersPresenter.MutableStateHolder mutableStateHolder = this.offersState;
        MutableRangeState mutableRangeState = mutableStateHolder.showSuccessBanner;
        MutableRangeState mutableRangeState2 = mutableStateHolder.lastVisitedOfferId;
        BooleanState readOnlyStateHolder = mutableStateHolder.offers;
        ObservableState<Boolean> mutableState = mutableStateHolder.isLoading;
        RegistryOffersScreen.Event event = (RegistryOffersScreen.Event) eventArg;
        // Forces a NullPointerException for a null event before any branch runs.
        event.getClass();

        RegistryOffersPresenter presenter = this.presenter;
        AnalyticsEvents.EventLocation eventLocation = presenter.screen.eventLocation;
        EventTracker eventTracker = presenter.eventTracker;
        RegItem registryItem = this.registryItem;

        // A row click and a View action button both go through updateOfferStates with the same
        // item and state holder.
        if (event instanceof RegistryOffersScreen.Event.OfferRowClick) {
            presenter.updateOfferStates(((RegistryOffersScreen.Event.OfferRowClick) event).offer, registryItem, mutableStateHolder);
        } else if (event instanceof RegistryOffersScreen.Event.CloseBannerClick) {
            // A nested mutable snapshot is needed for these writes. If the current snapshot is
            // read-only, or takeNested returns null, the error is logged and invoke returns null
            // without changing state.
            StateSnapshot currentSnapshot = Snapshots.current();
            MutableStateSnapshot currentMutableSnapshot;
            if (currentSnapshot instanceof MutableStateSnapshot) {
                currentMutableSnapshot = (MutableStateSnapshot) currentSnapshot;
            } else {
                currentMutableSnapshot = null;
            }
            MutableStateSnapshot mutableSnapshot;
            if (currentMutableSnapshot == null || (mutableSnapshot = currentMutableSnapshot.takeNested(null, null)) == null) {
                Logger4.error("Cannot create a mutable snapshot of an read-only snapshot");
                return null;
            }
            try {
                // enter() switches to the nested snapshot. The finally block restores the previous
                // one even if a write throws.
                StateSnapshot previousSnapshot = mutableSnapshot.enter();
                try {
                    // Closing the banner clears the remembered offer id and hides the success
                    // banner in the same nested snapshot.
                    mutableRangeState2.setValue(null);
                    mutableRangeState.setValue(Boolean.FALSE);
                } finally {
                    StateSnapshot.restore(previousSnapshot);
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    mutableSnapshot.dispose();
                }
            }
            // Only the normal path reaches this call; the exception path has already disposed the
            // snapshot itself.
            WebCloseListener.disposeWeb(mutableSnapshot);
        } else if (event instanceof RegistryOffersScreen.Event.OfferOptionsClick) {
            ProductOffer offer = ((RegistryOffersScreen.Event.OfferOptionsClick) event).offer;
            // Opening offer options is left to the parent, which receives both the registry item
            // and the clicked offer.
            function1.invoke(new RegistryOffersParentState.OfferAction.OpenOfferOptions(registryItem, offer));
        } else if (event instanceof RegistryOffersScreen.Event.OfferButtonClick) {
            RegistryOffersScreen.UiRegistryOffer uiRegistryOffer3 = ((RegistryOffersScreen.Event.OfferButtonClick) event).offer;
            RegistryOffersScreen.UiRegistryOffer.Action action2 = uiRegistryOffer3.action;
            ProductOffer productOffer2 = uiRegistryOffer3.productOffer;

            // An action that is not an ActionStyle falls through with no effect, and invoke still
            // returns Unit.
            if (action2 instanceof RegistryOffersScreen.UiRegistryOffer.Action.ActionStyle) {
                RegistryOffersScreen.UiRegistryOffer.Action.ActionStyle actionStyle = (RegistryOffersScreen.UiRegistryOffer.Action.ActionStyle) action2;

                if (actionStyle.equals(RegistryOffersScreen.UiRegistryOffer.Action.View2.INSTANCE)) {
                    presenter.updateOfferStates(productOffer2, registryItem, mutableStateHolder);
                } else if (actionStyle.equals(RegistryOffersScreen.UiRegistryOffer.Action.AddToCart.INSTANCE)) {
                    // The loading flag is raised before the coroutine starts, so the UI shows
                    // progress right away.
                    mutableState.setValue(Boolean.TRUE);
                    CoroutineBuilders.startCoroutineDefault(this.coroutineScope, null, null, new AddToCartAction(presenter, registryItem, mutableStateHolder, offersEventSink, null), 3);
                } else {
                    // An ActionStyle other than View2, AddToCart or NotifyBackInStock reaches
                    // Unreachable.fail, and invoke returns null.
                    if (!actionStyle.equals(RegistryOffersScreen.UiRegistryOffer.Action.NotifyBackInStock.INSTANCE)) {
                        Unreachable.fail();
                        return null;
                    }
                    // The offer id is read before the job starts and handed to OfferRefresh, so
                    // the refresh targets this offer.
                    Integer id3 = productOffer2.getId();
                    mutableState.setValue(Boolean.TRUE);
                    CoroutineBuilders.startCoroutineDefault(this.coroutineScope, null, null, new OfferRefresh(presenter, registryItem, mutableStateHolder, offersEventSink, id3, null), 3);
                }
            }
        } else if (event instanceof RegistryOffersScreen.Event.UpdateOffer) {
            // Same nested-snapshot write as the close-banner branch. Here the event's own offerId
            // and showSuccessBanner values are stored instead of null and false.
            StateSnapshot current = Snapshots.current();
            MutableStateSnapshot currentMutableSnapshot;
            if (current instanceof MutableStateSnapshot) {
                currentMutableSnapshot = (MutableStateSnapshot) current;
            } else {
                currentMutableSnapshot = null;
            }
            MutableStateSnapshot mutableSnapshot;
            if (currentMutableSnapshot == null || (mutableSnapshot = currentMutableSnapshot.takeNested(null, null)) == null) {
                Logger4.error("Cannot create a mutable snapshot of an read-only snapshot");
                return null;
            }
            try {
                StateSnapshot previousSnapshot = mutableSnapshot.enter();
                try {
                    mutableRangeState2.setValue(((RegistryOffersScreen.Event.UpdateOffer) event).offerId);
                    mutableRangeState.setValue(((RegistryOffersScreen.Event.UpdateOffer) event).showSuccessBanner);
                } finally {
                    StateSnapshot.restore(previousSnapshot);
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    mutableSnapshot.dispose();
                }
            }
            WebCloseListener.disposeWeb(mutableSnapshot);
        } else if (event instanceof RegistryOffersScreen.Event.EditBuyingOptionClick) {
            RegistryOffersScreen.Event.EditBuyingOptionClick editBuyingOptionClick = (RegistryOffersScreen.Event.EditBuyingOptionClick) event;
            // Editing a buying option shows loading and runs AddOfferToCart with the whole click
            // event.
            mutableState.setValue(Boolean.TRUE);
            CoroutineBuilders.startCoroutineDefault(this.coroutineScope, null, null, new AddOfferToCart(presenter, editBuyingOptionClick, registryItem, mutableStateHolder, offersEventSink, null), 3);
        } else if (event instanceof RegistryOffersScreen.Event.AddBuyingOptionClick) {
            function1.invoke(new RegistryOffersParentState.OfferAction.OpenAddBuyingOffer(registryItem));
        } else if (event instanceof RegistryOffersScreen.Event.UpdateBannerViewed) {
            ProductOffer productOffer = ((RegistryOffersScreen.Event.UpdateBannerViewed) event).offer;
            // The boxed offer id becomes a plain int through NumberUtils.toIntValue for the
            // tracking call.
            int offerId = NumberUtils.toIntValue(productOffer.getId());
            double priceAsDouble2 = productOffer.getPriceAsDouble();
            String offerType = productOffer.getOfferType();
            int id2 = registryItem.getId();
            int productId2 = registryItem.getProductId();
            // A product id of 0 is reported as null. For example, 0 becomes null and 42 becomes
            // Integer 42.
            Integer num = productId2 != 0 ? Integer.valueOf(productId2) : null;
            String storeName = productOffer.getStoreName();
            String originalUrl = productOffer.getOriginalUrl();
            AnalyticsEvents.OfferAvailability avoAvailability = productOffer.getAvoAvailability();

            // These getClass() calls force NullPointerException on a null tracker, location, offer
            // type, store name or url before the tracking task is built.
            eventTracker.getClass();
            eventLocation.getClass();
            offerType.getClass();
            storeName.getClass();
            originalUrl.getClass();
            EventTracker.runTracking(new ItemQuantityUpdater(eventTracker, offerId, priceAsDouble2, offerType, avoAvailability, eventLocation, id2, num, storeName, originalUrl));
        } else if (event.equals(RegistryOffersScreen.Event.OffersViewed.INSTANCE)) {
            // The offers currently in state are mapped to their ProductOffer values for the viewed
            // event; the list keeps the same order.
            Iterable iterable2 = (Iterable) readOnlyStateHolder.getValue();
            ArrayList productOffers = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
            for (RegistryOffersScreen.UiRegistryOffer uiRegistryOffer : (Iterable<RegistryOffersScreen.UiRegistryOffer>) iterable2) {
                productOffers.add(uiRegistryOffer.productOffer);
            }
            int id = registryItem.getId();

            String discount = null;
            // A discount name is looked up only when the cart promo experiment check passes;
            // otherwise null is reported.
            if (Experiment.CartPromoInput.INSTANCE.isCartPromoInVariation2(presenter.featureFlags)) {
                // First offer that carries discount options
                Iterator itr22 = ((Iterable) readOnlyStateHolder.getValue()).iterator();
                Object itrObj;
                while (true) {
                    if (itr22.hasNext()) {
                        Object next2 = itr22.next();
                        if (((RegistryOffersScreen.UiRegistryOffer) next2).discountOptions != null) {
                            itrObj = next2;
                            break;
                        }
                    } else {
                        itrObj = null;
                        break;
                    }
                }
                RegistryOffersScreen.UiRegistryOffer uiRegistryOffer2 = (RegistryOffersScreen.UiRegistryOffer) itrObj;
                // A null at any step (no offer with options, null options, null discount list,
                // empty list) leaves discount null. For example, offers [A without options, B with
                // discounts [X, Y]] report X's name.
                if (uiRegistryOffer2 != null) {
                    DiscountOptions discountOptions2 = uiRegistryOffer2.discountOptions;
                    if (discountOptions2 != null) {
                        List<Discount> discounts2 = discountOptions2.getDiscounts();
                        if (discounts2 != null) {
                            Discount discount2 = (Discount) CollectionsKt.firstOrNull((List) discounts2);
                            if (discount2 != null) {
                                discount = discount2.getName();
                            }
                        }
                    }
                }
            }

            eventTracker.getClass();
            eventLocation.getClass();
            EventTracker.runTracking(new OfferUpdateTask(eventTracker, productOffers, eventLocation, id, discount));
        } else if (event instanceof RegistryOffersScreen.Event.DiscountOptionsExpanded) {
            // Both expanded and collapsed events describe the first offer that has discount
            // options. With no such offer, nothing is tracked.
            boolean expanded = ((RegistryOffersScreen.Event.DiscountOptionsExpanded) event).expanded;
            // First offer that carries discount options
            Iterator itr = ((Iterable) readOnlyStateHolder.getValue()).iterator();
            Object itrObj;
            while (true) {
                if (itr.hasNext()) {
                    Object next = itr.next();
                    if (((RegistryOffersScreen.UiRegistryOffer) next).discountOptions != null) {
                        itrObj = next;
                        break;
                    }
                } else {
                    itrObj = null;
                    break;
                }
            }
            RegistryOffersScreen.UiRegistryOffer uiRegistryOffer = (RegistryOffersScreen.UiRegistryOffer) itrObj;

            if (uiRegistryOffer != null) {
                DiscountOptions discountOptions = uiRegistryOffer.discountOptions;
                ArrayList arrayList = null;

                if (discountOptions != null) {
                    List<Discount> discounts = discountOptions.getDiscounts();
                    if (discounts != null) {
                        Iterable<Discount> iterable = (Iterable) discounts;
                        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                        for (Discount item : iterable) {
                            arrayList2.add(item.getName());
                        }
                        arrayList = arrayList2;
                    }
                }

                // A null discount list is reported as an empty list instead of null. Otherwise
                // every discount name is sent, in list order.
                List discountNames = arrayList;
                if (discountNames == null) {
                    discountNames = EmptyList.INSTANCE;
                }

                // The price comes from the offer's price display, not from getPriceAsDouble as in
                // the banner-viewed branch.
                double priceAsDouble = uiRegistryOffer.productOffer.getPriceDisplay().getPriceDouble();
                int productId = registryItem.getProductId();

                // The expanded flag picks the tracking task: ProductOfferUpdateAction when
                // expanded, DiscountOptionsCollapsedTrackingAction when collapsed.
                if (expanded) {
                    eventTracker.getClass();
                    eventLocation.getClass();
                    discountNames.getClass();
                    EventTracker.runTracking(new ProductOfferUpdateAction(eventTracker, eventLocation, discountNames, priceAsDouble, productId));
                } else {
                    eventTracker.getClass();
                    eventLocation.getClass();
                    discountNames.getClass();
                    EventTracker.runTracking(new DiscountOptionsCollapsedTrackingAction(eventTracker, eventLocation, discountNames, priceAsDouble, productId));
                }
            }
        } else {
            // Every other event must be BannerCtaClick; anything else reaches Unreachable.fail and
            // returns null.
            if (!event.equals(RegistryOffersScreen.Event.BannerCtaClick.INSTANCE)) {
                Unreachable.fail();
                return null;
            }
            RegistryScreen.EditBannerInfo editBannerInfo = this.registryScreenState;
            // A null banner state or a null action both give -1. Otherwise the action's ordinal is
            // translated through the generated switch map.
            BannerCallout.CTAAction action = editBannerInfo != null ? editBannerInfo.getAction() : null;

            int i2;
            if (action == null) {
                i2 = -1;
            } else {
                i2 = RegistryOffersPresenter.WhenMappings.$SwitchMap$st$babyli$babylist$model$BannerCallout$CTAAction[action.ordinal()];
            }

            // Mapped value 1 shows product version comparison and 2 views alternatives. Value 3
            // opens the banner url, but only if it is not null; any other value fails.
            if (i2 != -1) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 != 3) {
                            Unreachable.fail();
                            return null;
                        }
                        String url = editBannerInfo.getUrl();
                        if (url != null) {
                            function1.invoke(new RegistryOffersParentState.OfferAction.OpenCtaUrl(url));
                        }
                    } else {
                        function1.invoke(RegistryOffersParentState.OfferAction.ViewAlternatives.INSTANCE);
                    }
                } else {
                    function1.invoke(new RegistryOffersParentState.OfferAction.ShowCompareProductVersions(registryItem));
                }
            } else if (editBannerInfo instanceof RegistryScreen.EditBannerInfo.LimitedAvailability
                    && !((RegistryScreen.EditBannerInfo.LimitedAvailability) editBannerInfo).isInCart) {
                mutableState.setValue(Boolean.TRUE);
                CoroutineBuilders.startCoroutineDefault(this.coroutineScope, null, null, new AddToCartAction(presenter, registryItem, mutableStateHolder, offersEventSink, null), 3);
            }
        }
        // Reached by every branch that does not return early, including ones that change nothing.
        return Unit.INSTANCE;
    }
}
