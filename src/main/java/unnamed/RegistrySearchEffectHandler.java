/*
 * Reacts to registry search screen events by updating the query, moving focus, navigating,
 * launching coroutines or logging analytics. Each event that refers to an item looks it up in two
 * steps: first the category whose id equals the item state's category id, then the RegItem with
 * the item's id in that category's list. For clicks, a missing category, list or item is logged
 * through Timber as a NullPointerException. A banner-view event with no match is ignored without a
 * log. The labeled block lets a branch leave early and reach the single Unit return at the end.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import com.slack.circuit.runtime.GoToNavigator;
import com.slack.circuit.runtime.Navigator;
import timber.log.Timber;

import st.babyli.babylist.feature.registry.main.PrimaryStockStatusKt;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter;
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchEvent;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.model.BannerCallout;
import st.babyli.babylist.model.BannerCalloutKt;
import st.babyli.babylist.model.BannerCallout.CTAAction;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.RegistryCategory;
import st.babyli.babylist.utility.EventTracker;

/**
 * Handles every RegistrySearchEvent from the search screen. It returns Unit for all handled events
 * and throws for an event of no known kind.
 */
public final class RegistrySearchEffectHandler implements Function1 {

    /**
     * Used to open the edit-item details screen. The similar-items screen goes through
     * detailsNavigator instead.
     */
    public final GoToNavigator navigator;

    /**
     * Supplies the analytics logger, back navigation, banner subscription helper, loading state,
     * selected item ids and event tracker used by the branches below.
     */
    public final RegistrySearchPresenter viewModel;

    /**
     * Used only to drop focus when the keyboard action is pressed.
     */
    public final FocusManager searchController;

    /**
     * Searched in order by id for every item event, so with duplicate ids the first category wins.
     */
    public final List<RegistryCategory> categories;

    /**
     * Scope for opening items and for the coroutines that banner actions launch.
     */
    public final CoroutineScope scope;

    /**
     * Used only to open the similar-items details screen for a replace-item banner.
     */
    public final Navigator detailsNavigator;

    /**
     * Holds the search text: SearchEntered writes the typed query and ClearSearchClicked resets
     * it.
     */
    public final MutableState<String> queryState;

    public RegistrySearchEffectHandler(GoToNavigator navigator, RegistrySearchPresenter viewModel, FocusManager searchController, List<RegistryCategory> categories, CoroutineScope scope, Navigator detailsNavigator, MutableState<String> queryState) {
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
        // Fetched before the event is inspected. It launches the add-items destination and
        // navigates to banner URLs.
        DeeplinkNavigator deeplinkNavigator = registrySearchPresenter.getAnalyticsLogger();
        RegistrySearchEvent event = (RegistrySearchEvent) o;
        // getClass() serves as a null check: a null event throws NullPointerException before any
        // branch runs.
        event.getClass();
        MutableState<String> queryState = this.queryState;
        // Breaking out of this label jumps to the final return. The item-card error path returns
        // on its own right after logging.
        handled: {
            if (event instanceof RegistrySearchEvent.SearchEntered) {
                queryState.setValue(((RegistrySearchEvent.SearchEntered) event).getQuery());
            } else if (event instanceof RegistrySearchEvent.EditItemClicked) {
                // Opens the edit screen for the clicked item id, tagged with the REGISTRY
                // location.
                navigator.goTo(new RegItemDetailsScreen.Edit(((RegistrySearchEvent.EditItemClicked) event).getItemId(), AnalyticsEvents.EventLocation.REGISTRY, null));
            } else if (event.equals(RegistrySearchEvent.OnBackPressed.INSTANCE)) {
                // Pops the current screen with a null result.
                registrySearchPresenter.getNavigator().pop(null);
            } else if (event.equals(RegistrySearchEvent.SearchImeActionClicked.INSTANCE)) {
                searchController.clearFocus(false);
            } else if (event.equals(RegistrySearchEvent.ClearSearchClicked.INSTANCE)) {
                queryState.setValue("");
            } else if (event instanceof RegistrySearchEvent.ItemCardClicked) {
                RegistryScreen.RegItemState itemCardClicked = ((RegistrySearchEvent.ItemCardClicked) event).getRegItemState();
                RegistryCategory category = null;
                // The first category with a matching id is used. If none matches, the code falls
                // through to the error log.
                for (RegistryCategory candidate : categories) {
                    if (candidate.getId() == itemCardClicked.getCategoryId()) {
                        category = candidate;
                        break;
                    }
                }
                if (category != null) {
                    List<RegItem> regItems = category.getRegItems();
                    // A category whose item list is null also ends in the error log.
                    if (regItems != null) {
                        RegItem item = null;
                        for (RegItem candidate : regItems) {
                            if (candidate.getId() == itemCardClicked.getId()) {
                                item = candidate;
                                break;
                            }
                        }
                        if (item != null) {
                            // Opens the found item through the presenter's banner subscription
                            // helper on this scope, then skips the error log.
                            registrySearchPresenter.getBannerSubscriptions().openItem(item, scope, null, null, false);
                            break handled;
                        }
                    }
                }
                // Reached when the category, its item list or the item is missing. The
                // NullPointerException is only logged, never thrown.
                Timber.e(new NullPointerException("Item with id: " + itemCardClicked.getId() + " was null"));
                return Unit.INSTANCE;
            } else if (event.equals(RegistrySearchEvent.AddItemsClicked.INSTANCE)) {
                // Launches the add-items destination with the REGISTRY location and no extra
                // argument.
                deeplinkNavigator.launchDestination(new AddItemsNavKey(AnalyticsEvents.EventLocation.REGISTRY, null), null);
            } else if (event instanceof RegistrySearchEvent.TopBannerClicked) {
                RegistryScreen.RegItemState topBannerClicked = ((RegistrySearchEvent.TopBannerClicked) event).getRegItemState();
                RegistryCategory category = null;
                for (RegistryCategory candidate : categories) {
                    if (candidate.getId() == topBannerClicked.getCategoryId()) {
                        category = candidate;
                        break;
                    }
                }
                if (category != null) {
                    List<RegItem> regItems = category.getRegItems();
                    if (regItems != null) {
                        RegItem item = null;
                        for (RegItem candidate : regItems) {
                            if (candidate.getId() == topBannerClicked.getId()) {
                                item = candidate;
                                break;
                            }
                        }
                        if (item != null) {
                            // The banner's CTA action picks the outcome. A null banner or a null
                            // action leaves i at -1.
                            RegistryScreen.EditBannerInfo bannerState = topBannerClicked.getBannerState();
                            CTAAction action;
                            if (bannerState != null) {
                                action = bannerState.getCtaAction();
                            } else {
                                action = null;
                            }
                            int i;
                            if (action == null) {
                                i = -1;
                            } else {
                                // Maps REPLACE_ITEM to 1, COMPARE_VERSIONS to 2 and any other
                                // action to 3. For example, an action that is neither of those two
                                // opens the banner's URL.
                                i = action == CTAAction.REPLACE_ITEM ? 1 : action == CTAAction.COMPARE_VERSIONS ? 2 : 3;
                            }
                            if (i != -1) {
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i == 3) {
                                            // bannerState cannot be null here, because a non-null
                                            // action was read from it.
                                            String url = bannerState.getCtaUrl();
                                            if (url != null) {
                                                // A null CTA URL does nothing, but the event still
                                                // counts as handled. A present URL is opened as a
                                                // UrlDestination in a new task.
                                                deeplinkNavigator.navigate(url,
                                                        AnalyticsEvents.EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD,
                                                        new UrlDestination(url), android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                                            }
                                            break handled;
                                        }
                                        // Not reachable, because i can only be -1, 1, 2 or 3 at
                                        // this point.
                                        throw new IllegalStateException();
                                    }
                                    // Compare-versions runs RegistryItemLambda with the presenter,
                                    // item and scope in a new coroutine on the handler's scope.
                                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistryItemLambda(registrySearchPresenter, item, scope));
                                    break handled;
                                }
                                // Replace-item opens the similar-items screen. It is built from
                                // the item's ids, title, image, purchased quantity, discontinued
                                // flag and the primary stock status found among its product
                                // offers.
                                RegItemSimilarItemsDetailsScreen it4 = new RegItemSimilarItemsDetailsScreen(item.getId(),
                                        item.getProductId(), item.getTitle(), item.getImageUrl(),
                                        PrimaryStockStatusKt.findPrimaryStockStatus(item.getProductOffers()),
                                        item.getPurchasedQuantity(), item.isBabylistProductDiscontinued());
                                detailsNavigator.goTo(it4);
                                break handled;
                            }
                            // No banner action: only a limited-availability banner that was not yet requested starts a load
                            if (bannerState instanceof RegistryScreen.EditBannerInfo.LimitedAvailability
                                    && !((RegistryScreen.EditBannerInfo.LimitedAvailability) bannerState).getInCart()) {
                                // The loading state is set to true before the coroutine starts, so
                                // the screen shows loading while RegistrySearchCoroutine runs.
                                registrySearchPresenter.getLoadingState().setValue(Boolean.TRUE);
                                // Copied to a final local so the lambda below can capture it.
                                final RegItem cartItem = item;
                                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        (s, c) -> new RegistrySearchCoroutine(registrySearchPresenter, cartItem, scope).run(c));
                            }
                            break handled;
                        }
                    }
                }
                // Same missing-item log as the card click, but here control then reaches the
                // shared return.
                Timber.e(new NullPointerException("Item with id: " + topBannerClicked.getId() + " was null"));
            } else {
                // ProductTransitionBannerViewed is the last accepted kind; any other event throws
                // IllegalStateException.
                if (!(event instanceof RegistrySearchEvent.ProductTransitionBannerViewed)) {
                    throw new IllegalStateException();
                }
                RegistryScreen.RegItemState clItemUiModel = ((RegistrySearchEvent.ProductTransitionBannerViewed) event).getRegItemState();
                RegistryCategory category = null;
                for (RegistryCategory candidate : categories) {
                    if (candidate.getId() == clItemUiModel.getCategoryId()) {
                        category = candidate;
                        break;
                    }
                }
                List<RegItem> regItems;
                RegItem regItem;
                // The item list is read once inside the condition. A missing category or list
                // leaves regItem null, and the event passes without a log.
                if (category != null && (regItems = category.getRegItems()) != null) {
                    regItem = null;
                    for (RegItem candidate : regItems) {
                        if (candidate.getId() == clItemUiModel.getId()) {
                            regItem = candidate;
                            break;
                        }
                    }
                } else {
                    regItem = null;
                }
                // Each item's banner view is tracked only once
                if (regItem != null && !registrySearchPresenter.getSelectedItemIds().contains(regItem.getId())) {
                    // SetsKt.plus returns a new set holding the old ids plus this one, and the
                    // presenter's field is replaced with it before tracking.
                    registrySearchPresenter.setSelectedItemIds(SetsKt.plus(registrySearchPresenter.getSelectedItemIds(), regItem.getId()));
                    EventTracker eventTracker = registrySearchPresenter.getResourceProvider();
                    BannerCallout bannerCallout = regItem.getBannerCallout();
                    String cTA;
                    // Falls back to the label "Compare" when there is no callout or its CTA text
                    // is null.
                    if (bannerCallout == null || (cTA = bannerCallout.getCtaText()) == null) {
                        cTA = "Compare";
                    }
                    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD;
                    // Tracking covers a single-product list that holds only this item's product
                    // id.
                    List<Integer> productIds = Collections.singletonList(regItem.getProductId());
                    double priceDouble = regItem.getPriceDisplay().getPriceDouble();
                    String title = regItem.getTitle();
                    Integer totalQuantity = regItem.getTotalQuantity();
                    String eventProductTransitionType = null;
                    BannerCallout bannerCallout2 = regItem.getBannerCallout();
                    if (bannerCallout2 != null) {
                        eventProductTransitionType = bannerCallout2.getEventProductTransitionType();
                    }
                    // The callout's transition type string, null when there is no callout, is
                    // converted by toProductTransitionType before it is sent.
                    eventTracker.trackBulkAdd(cTA, location, productIds, priceDouble, title, totalQuantity,
                            BannerCalloutKt.toProductTransitionType(eventProductTransitionType));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
