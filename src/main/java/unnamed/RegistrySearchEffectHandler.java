package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.main.RegistryItemMapperKt;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter;
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchEvent;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.model.BannerCallout;
import st.babyli.babylist.model.BannerCalloutKt;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.RegistryCategory;
import st.babyli.babylist.utility.EventTracker;

/**
 * Handles every RegistrySearchEvent from the search screen. It returns Unit for all handled events
 * and null only after WhenBranches.unreachable.
 */
public final class RegistrySearchEffectHandler implements Function1 {

    public final ScreenNavigator navigator;

    public final RegistrySearchPresenter viewModel;

    public final FocusController searchController;

    public final List<RegistryCategory> categories;

    public final ContextProvider scope;

    public final ScreenNavigator detailsNavigator;

    public final UiState queryState;

    public RegistrySearchEffectHandler(AppScreenNavigator navigator, RegistrySearchPresenter viewModel, FocusController searchController, List<RegistryCategory> categories, ContextProvider scope, AppScreenNavigator detailsNavigator, UiState queryState) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.searchController = searchController;
        this.categories = categories;
        this.scope = scope;
        this.detailsNavigator = detailsNavigator;
        this.queryState = queryState;
    }

    @Override
    public final Object invoke(Object o) {
        RegistrySearchPresenter registrySearchPresenter = viewModel;
        DeeplinkNavigator deeplinkNavigator = registrySearchPresenter.deeplinkNavigator;
        RegistrySearchEvent event = (RegistrySearchEvent) o;
        event.getClass();
        UiState queryState = this.queryState;
        // Each handled branch breaks out of this labeled block to the shared Unit return. The
        // item-card lookup miss is the only branch that returns early.
        handled: {
            if (event instanceof RegistrySearchEvent.SearchEntered) {
                // The query lives in queryState. ClearSearchClicked writes "" to the same state
                // instead of clearing it another way.
                queryState.setValue(((RegistrySearchEvent.SearchEntered) event).query);
            } else if (event instanceof RegistrySearchEvent.EditItemClicked) {
                navigator.navigate(new RegItemDetailsScreen.Edit(((RegistrySearchEvent.EditItemClicked) event).itemId, null, 6));
            } else if (event.equals(RegistrySearchEvent.OnBackPressed.INSTANCE)) {
                registrySearchPresenter.router.goBack(null);
            } else if (event.equals(RegistrySearchEvent.SearchImeActionClicked.INSTANCE)) {
                // The IME action only drops keyboard focus. The query text is already set by
                // SearchEntered.
                searchController.clearFocus(false);
            } else if (event.equals(RegistrySearchEvent.ClearSearchClicked.INSTANCE)) {
                queryState.setValue("");
            } else if (event instanceof RegistrySearchEvent.ItemCardClicked) {
                RegistryScreen.RegistryListItem itemCardClicked = ((RegistrySearchEvent.ItemCardClicked) event).regItemState;
                RegistryCategory category = null;
                // The item is found in two steps: first the category by categoryId, then the item
                // by regItemId in that category's getRegItems(). A missing category, a null item
                // list or a missing item all fall through to the report below.
                for (RegistryCategory candidate : categories) {
                    if (candidate.getId() == itemCardClicked.categoryId) {
                        category = candidate;
                        break;
                    }
                }
                if (category != null) {
                    List<RegItem> regItems = category.getRegItems();
                    if (regItems != null) {
                        RegItem item = null;
                        for (RegItem candidate : regItems) {
                            if (candidate.getId() == itemCardClicked.regItemId) {
                                item = candidate;
                                break;
                            }
                        }
                        if (item != null) {
                            // break handled skips the error report after a successful open.
                            RegistryOffersOverlayHandler.openItem(registrySearchPresenter.bannerSubscriptions, item, scope, null, null, 28);
                            break handled;
                        }
                    }
                }
                // A failed lookup is reported to Rank as a NullPointerException instead of being
                // thrown, so event handling goes on. The message is built from regItemId.
                Rank.instance.report(new NullPointerException(MessageStrings.build(itemCardClicked.regItemId, "Item with id: ", " was null")));
                return Unit.INSTANCE;
            } else if (event.equals(RegistrySearchEvent.AddItemsClicked.INSTANCE)) {
                deeplinkNavigator.navigate(new AddItemsNavKey(AnalyticsEvents.EventLocation.REGISTRY, null), null);
            } else if (event instanceof RegistrySearchEvent.TopBannerClicked) {
                RegistryScreen.RegistryListItem topBannerClicked = ((RegistrySearchEvent.TopBannerClicked) event).regItemState;
                RegistryCategory category = null;
                for (RegistryCategory candidate : categories) {
                    if (candidate.getId() == topBannerClicked.categoryId) {
                        category = candidate;
                        break;
                    }
                }
                if (category != null) {
                    List<RegItem> regItems = category.getRegItems();
                    if (regItems != null) {
                        RegItem item = null;
                        for (RegItem candidate : regItems) {
                            if (candidate.getId() == topBannerClicked.regItemId) {
                                item = candidate;
                                break;
                            }
                        }
                        if (item != null) {
                            RegistryScreen.EditBannerInfo bannerState = topBannerClicked.bannerState;
                            BannerCallout.CTAAction action;
                            if (bannerState != null) {
                                action = bannerState.getCtaAction();
                            } else {
                                action = null;
                            }
                            int i;
                            // A null banner or a banner without a CTA action maps to -1. That
                            // value skips the switch and reaches the limited-availability check
                            // below.
                            if (action == null) {
                                i = -1;
                            } else {
                                // The presenter's switch map turns the action's ordinal into a
                                // case. Case 1 opens similar items, 2 launches BannerActionJob and
                                // 3 opens the banner URL as a deeplink. Any other value is
                                // unreachable.
                                i = RegistrySearchPresenter.WhenMappings.$SwitchMap$st$babyli$babylist$model$BannerCallout$CTAAction[action.ordinal()];
                            }
                            if (i != -1) {
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i == 3) {
                                            // bannerState is non-null here, because a non-null
                                            // action could only come from it. A null URL is
                                            // ignored without a report.
                                            String url = bannerState.getUrl();
                                            if (url != null) {
                                                DeeplinkNavigator.navigateWithDefaults(deeplinkNavigator, url,
                                                        AnalyticsEvents.EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD, null, 12);
                                            }
                                            break handled;
                                        }
                                        WhenBranches.unreachable();
                                        return null;
                                    }
                                    Coroutines.launch(scope, null, null, new BannerActionJob(registrySearchPresenter, item, scope, null), 3);
                                    break handled;
                                }
                                RegItemSimilarItemsDetailsScreen it4 = new RegItemSimilarItemsDetailsScreen(item.getId(),
                                        item.getProductId(), item.getTitle(), item.getImageUrl(),
                                        RegistryItemMapperKt.findPrimaryStockStatus(item.getProductOffers()),
                                        item.getPurchasedQuantity(), item.isBabylistProductDiscontinued());
                                detailsNavigator.navigate(it4);
                                break handled;
                            }
                            // No banner action: only a limited-availability banner that was not yet requested starts a load
                            if (bannerState instanceof RegistryScreen.EditBannerInfo.LimitedAvailability
                                    && !((RegistryScreen.EditBannerInfo.LimitedAvailability) bannerState).requested) {
                                // The loading flag is set before the job is launched, so progress
                                // is visible while LimitedAvailabilityJob runs.
                                registrySearchPresenter.loadingState.setValue(Boolean.TRUE);
                                Coroutines.launch(scope, null, null, new LimitedAvailabilityJob(registrySearchPresenter, item, scope, null), 3);
                            }
                            break handled;
                        }
                    }
                }
                // This is the same lookup-miss report as for card clicks. Here it falls through to
                // the normal Unit return.
                Rank.instance.report(new NullPointerException(MessageStrings.build(topBannerClicked.regItemId, "Item with id: ", " was null")));
            } else {
                // ProductTransitionBannerViewed is the last expected event kind. Anything else is
                // treated as unreachable.
                if (!(event instanceof RegistrySearchEvent.ProductTransitionBannerViewed)) {
                    WhenBranches.unreachable();
                    return null;
                }
                RegistryScreen.RegistryListItem clItemUiModel = ((RegistrySearchEvent.ProductTransitionBannerViewed) event).regItemState;
                RegistryCategory category = null;
                for (RegistryCategory candidate : categories) {
                    if (candidate.getId() == clItemUiModel.categoryId) {
                        category = candidate;
                        break;
                    }
                }
                List<RegItem> regItems;
                RegItem regItem;
                // Unlike the click branches, a failed lookup here is ignored without a report.
                if (category != null && (regItems = category.getRegItems()) != null) {
                    regItem = null;
                    for (RegItem candidate : regItems) {
                        if (candidate.getId() == clItemUiModel.regItemId) {
                            regItem = candidate;
                            break;
                        }
                    }
                } else {
                    regItem = null;
                }
                // Each item's banner view is tracked only once
                if (regItem != null && !registrySearchPresenter.selectedItemIds.contains(regItem.getId())) {
                    // selectedItemIds is replaced by a new collection that includes this id, so
                    // later views of the same item fail the contains check.
                    registrySearchPresenter.selectedItemIds = CollectionMerger.plus(registrySearchPresenter.selectedItemIds, regItem.getId());
                    EventTracker eventTracker = registrySearchPresenter.eventTracker;
                    BannerCallout bannerCallout = regItem.getBannerCallout();
                    String cTA;
                    if (bannerCallout == null || (cTA = bannerCallout.getCtaText()) == null) {
                        // This label is used when the item has no banner callout or the callout
                        // has no CTA text.
                        cTA = "Compare";
                    }
                    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD;
                    // The tracker takes a list of product ids. Here it holds only this item's id.
                    List productIds = ListBuilderUtils.listOf(regItem.getProductId());
                    double priceDouble = regItem.getPriceDisplay().getPriceDouble();
                    String title = regItem.getTitle();
                    Integer totalQuantity = regItem.getTotalQuantity();
                    String eventProductTransitionType = null;
                    BannerCallout bannerCallout2 = regItem.getBannerCallout();
                    if (bannerCallout2 != null) {
                        eventProductTransitionType = bannerCallout2.getEventProductTransitionType();
                    }
                    eventTracker.trackBannerCalloutViewed(cTA, location, productIds, priceDouble, title, totalQuantity,
                            BannerCalloutKt.toProductTransitionType(eventProductTransitionType));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
