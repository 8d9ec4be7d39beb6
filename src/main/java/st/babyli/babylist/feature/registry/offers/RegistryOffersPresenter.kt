/*
 * Turns one registry item's product offers into the state of a Compose offers screen and handles
 * that screen's events. present reads the registry list's paging state and picks the item whose id
 * matches the screen's regItemId. It keeps the item's offers, loading flag, success-banner flag
 * and last visited offer in a holder that is remembered per item id. buildOffers and
 * resolveOfferState map each offer to an action and an availability, and only offers whose store
 * domain matches a babylist domain get cart-related actions. Events change that state, launch cart
 * or refresh work in the composition's coroutine scope, navigate, or are passed to the parent
 * state as parent events.
 */
package st.babyli.babylist.feature.registry.offers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.buildAnnotatedString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.Experiment.CartPromoInput.isCartPromoInVariation2
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState.RegistryOffersParentEvent
import st.babyli.babylist.model.BannerCallout
import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.CartManager
import unnamed.DeeplinkNavigator
import unnamed.DeepLinkParser
import unnamed.ExternalUrlIntentFactory
import unnamed.ProductAvailabilitySubscriber
import unnamed.RegItemListViewModel
import unnamed.StringResolver
import unnamed.toItemGroup

/**
 * The internal members are visible across the module, including to OfferRefresh and
 * AddOfferToCart, which are handed this presenter when they are created.
 */
class RegistryOffersPresenter(
    internal val screen: RegistryOffersScreen,
    private val registryRepo: RegItemListViewModel,
    private val navigator: DeeplinkNavigator,
    internal val cartRepo: CartManager,
    private val eventTracker: EventTracker,
    internal val detailsSource: ProductAvailabilitySubscriber,
    private val featureFlags: FeatureFlagsRepo,
    internal val errorReporter: ErrorReporter,
    internal val resources: StringResolver,
    private val urlHelper: DeepLinkParser
) {

    interface PresenterFactory {
        fun create(screen: RegistryOffersScreen): RegistryOffersPresenter
    }

    /**
     * Groups the Compose state that present reads back into the screen state. isLoading defaults
     * to false, so every new holder starts out not loading.
     */
    internal data class MutableStateHolder(
        val showSuccessBanner: MutableState<Boolean>,
        val lastVisitedOfferId: MutableState<Int?>,
        val offers: MutableState<ImmutableList<RegistryOffersScreen.UiRegistryOffer>>,
        val isLoading: MutableState<Boolean> = mutableStateOf(false)
    )

    @Composable
    fun present(parentState: RegistryOffersParentState): RegistryOffersScreen.State {

        val scope = rememberCoroutineScope()

        /**
         * Collecting the paging state makes the composition recompose whenever a new paging result
         * arrives.
         */
        val collectAsState = registryRepo.pagingState.collectAsState()
        /**
         * When the paging result has no value, or has no item with the screen's id, this falls
         * back to a default RegItem so the screen still gets a state.
         */
        val item = remember(collectAsState.value) {
            val pagingResult = collectAsState.value
            pagingResult.valueOrNull?.find { it.id == screen.regItemId }
                ?: RegItem()
        }

        /**
         * Keyed on the item id, so a new paging result for the same item keeps the banner and
         * last-visited flags. A change of id, for example from the fallback item to the loaded
         * one, rebuilds the holder from parentState's values.
         */
        val state = remember(item.id) {
            MutableStateHolder(
                showSuccessBanner = mutableStateOf(parentState.showSuccessBanner),
                lastVisitedOfferId = mutableStateOf(parentState.lastVisitedOfferId),
                offers = mutableStateOf(buildOffers(item))
            )
        }

        val regItem = item
        val transitionReplacementProductId = regItem.transitionReplacementProductId
        // Only the newer-version banner is built here: the server's banner callouts are mapped by
        // the registry list's callout mapper, which is not in the build.
        val bannerState = when {
            transitionReplacementProductId != null -> {
                RegistryScreen.EditBannerInfo.NewerVersionAvailable(
                    buildAnnotatedString {
                        append(resources.getString(R.string.reg_offer_cant_purchase_discontinued_callout_message))
                    },
                    transitionReplacementProductId = transitionReplacementProductId
                )
            }

            else -> null
        }

        /**
         * The holder builds offers only when it is created, so this effect rebuilds them when the
         * item's offer list changes but its id does not. It also runs once on first composition
         * and rebuilds the same list.
         */
        LaunchedEffect(item.productOffers) {
            state.offers.value = buildOffers(regItem)
        }

        /**
         * isLoading is set before the coroutine starts, so the very next state already shows
         * loading. It is cleared after either outcome.
         */
        fun addToCart() {
            state.isLoading.value = true
            scope.launch {
                cartRepo.addToCart(
                    regItem.productId,
                    fromLocation = screen.referringEventLocation,
                ).onSuccess {
                    // Offer states are recomputed after success because resolveOfferState reads
                    // the current cart, so babylist offers can switch to a quantity picker.
                    updateOfferStates(state, regItem)
                    parentState.sendEvent(
                        RegistryOffersParentEvent.AddedToCart(
                            regItem
                        )
                    )
                }.onFailure {
                    errorReporter.showThrowable(it)
                }
                state.isLoading.value = false
            }
        }

        /**
         * This closes over this composition's regItem, state and bannerState. That is why the
         * remembered reference further down is keyed on them.
         */
        fun eventSink(event: RegistryOffersScreen.Event) {
            when (event) {
                is RegistryOffersScreen.Event.OfferRowClicked -> {
                    onOfferClicked(event.offer, regItem, state)
                }

                // Clearing the last visited offer and hiding the success banner happen together.
                is RegistryOffersScreen.Event.CloseBannerClicked -> Snapshot.withMutableSnapshot {
                    state.lastVisitedOfferId.value = null
                    state.showSuccessBanner.value = false
                }

                is RegistryOffersScreen.Event.UpdateOffer -> Snapshot.withMutableSnapshot {
                    state.lastVisitedOfferId.value = event.offerId
                    state.showSuccessBanner.value = event.showSuccessBanner
                }

                is RegistryOffersScreen.Event.EditBuyingOptionClicked ->
                    parentState.sendEvent(RegistryOffersParentEvent.OpenEditBuyingOffers(regItem, event.offer))

                RegistryOffersScreen.Event.AddBuyingOptionClicked ->
                    parentState.sendEvent(RegistryOffersParentEvent.OpenAddBuyingOffer(regItem))

                is RegistryOffersScreen.Event.OfferButtonClicked -> {
                    // Actions without a button (None, the confirmation, the quantity picker) do
                    // nothing here.
                    when (event.offer.action) {
                        RegistryOffersScreen.UiRegistryOffer.Action.View ->
                            onOfferClicked(event.offer.productOffer, regItem, state)

                        RegistryOffersScreen.UiRegistryOffer.Action.AddToCart -> addToCart()

                        // Loading is shown before OfferRefresh runs. OfferRefresh receives the
                        // presenter, item, holder, parent state and the clicked offer's id.
                        RegistryOffersScreen.UiRegistryOffer.Action.NotifyBackInStock -> {
                            state.isLoading.value = true
                            scope.launch {
                                OfferRefresh(this@RegistryOffersPresenter, regItem, state, parentState, event.offer.productOffer.id).refresh()
                            }
                        }

                        else -> Unit
                    }
                }

                is RegistryOffersScreen.Event.UpdateCartItemQuantity -> {
                    // AddOfferToCart gets the whole event along with the holder, so it works from
                    // the event's own data rather than from regItem's product id.
                    state.isLoading.value = true
                    scope.launch {
                        AddOfferToCart(this@RegistryOffersPresenter, event, regItem, state, parentState).addToCart()
                    }
                }

                // The banner's call to action: compare versions, see alternatives or open its
                // link; a limited-availability banner of an item not yet in the cart adds it.
                RegistryOffersScreen.Event.BannerCtaClicked -> when (bannerState?.ctaAction) {
                    BannerCallout.CTAAction.COMPARE_VERSIONS ->
                        parentState.sendEvent(RegistryOffersParentEvent.ShowCompareProductVersions(regItem))

                    BannerCallout.CTAAction.REPLACE_ITEM ->
                        parentState.sendEvent(RegistryOffersParentEvent.ViewAlternatives)

                    BannerCallout.CTAAction.CTA_URL ->
                        bannerState.ctaUrl?.let { parentState.sendEvent(RegistryOffersParentEvent.OpenCtaUrl(it)) }

                    // Reached when there is no banner or its action is null. Only a
                    // limited-availability banner whose item is not in the cart leads to the
                    // add-to-cart path.
                    null -> if (bannerState is RegistryScreen.EditBannerInfo.LimitedAvailability && !bannerState.inCart) {
                        addToCart()
                    }
                }

                // Analytics only.
                RegistryOffersScreen.Event.OffersViewed,
                is RegistryOffersScreen.Event.UpdateBannerViewed,
                is RegistryOffersScreen.Event.DiscountOptionsExpanded -> Unit
            }
        }

        /**
         * A new State is built on every composition from the holder's current values, with the
         * offers copied into a persistent list.
         */
        return RegistryOffersScreen.State(
            offers = state.offers.value.toPersistentList(),
            isLoading = state.isLoading.value,
            showSuccessBanner = state.showSuccessBanner.value,
            bannerState = bannerState,
            lastVisitedOfferId = state.lastVisitedOfferId.value,
            eventSink = remember(this, scope, item, parentState, state, bannerState) {
                ::eventSink
            }
        )
    }

    /**
     * Produces one UI offer per product offer, in the same order. The edit icon appears only when
     * the screen allows it and the offer is overridable, so a screen with allowEditIcon false
     * never shows it.
     */
    private fun buildOffers(item: RegItem): ImmutableList<RegistryOffersScreen.UiRegistryOffer> {
        return item.productOffers.map { offer ->
            val allowEdit = screen.allowEditIcon && offer.isOverridable
            val (action, availability) = resolveOfferState(item, offer)
            RegistryOffersScreen.UiRegistryOffer(
                productOffer = offer,
                showEditIcon = allowEdit,
                action = action,
                availability = availability,
                discountOptions = when {
                    // The discount options are shown only in the second cart promo variation.
                    // Otherwise they are null.
                    featureFlags.isCartPromoInVariation2() ->
                        offer.priceDisplay.discountOptions

                    else -> null
                }
            )
        }.toImmutableList()
    }

    /**
     * Returns the action and the availability together so callers can destructure and copy both at
     * once.
     */
    private fun resolveOfferState(
        item: RegItem,
        offer: ProductOffer
    ): Pair<RegistryOffersScreen.UiRegistryOffer.Action, RegistryOffersScreen.UiRegistryOffer.Availability> {
        // Joins the status text and the restock text with a space. For example, "Out of stock"
        // plus "Back soon" gives "Out of stock Back soon". With both absent the empty string is
        // blank and becomes null.
        val stockStatusText =
            listOfNotNull(offer.stockStatus?.text, offer.stockStatus?.estimatedRestockText)
                .joinToString(separator = " ")
                .takeUnless(String::isBlank)

        val priceModel = RegistryOffersScreen.UiRegistryOffer.Availability.Price(
            blPriceAndPromoModel = offer.priceDisplay.toItemGroup(
                featureFlags.isCartPromoInVariation2()
            ),
            availabilityText = stockStatusText
        )

        val stockAvailability = offer.stockStatus?.availability

        // For babylist offers the order of checks decides the result. An item already in the cart
        // always gets a quantity picker. Next, an out-of-stock offer gets notify-back-in-stock
        // even if the item is available on babylist. Then comes add to cart, then the discontinued
        // labels, and any other case falls back to notify with a label.
        return if (isBabylistOffer(offer)) {
            // A null cart is treated the same as a cart that does not contain the item.
            val cart = cartRepo.getCart()
            val cartItem = cart?.findItemInCart(item)
            if (cartItem != null) {
                RegistryOffersScreen.UiRegistryOffer.Action.QuantityPicker(
                    cartItemUuid = cartItem.uuid,
                    quantity = cartItem.quantity
                ) to priceModel
            } else {
                when {
                    stockAvailability == StockStatus.Availability.OutOfStock -> RegistryOffersScreen.UiRegistryOffer.Action.NotifyBackInStock to priceModel
                    item.isAvailableOnBabylist -> RegistryOffersScreen.UiRegistryOffer.Action.AddToCart to priceModel
                    // A discontinued offer shows its own stock text when it has any, and otherwise
                    // the generic discontinued message.
                    stockAvailability == StockStatus.Availability.Discontinued ->
                        RegistryOffersScreen.UiRegistryOffer.Action.None to
                            RegistryOffersScreen.UiRegistryOffer.Availability.Label(
                                stockStatusText
                                    ?: resources.getString(R.string.reg_offer_cant_purchase_discontinued_message)
                            )

                    item.isBabylistProductDiscontinued -> RegistryOffersScreen.UiRegistryOffer.Action.None to
                        RegistryOffersScreen.UiRegistryOffer.Availability.Label(
                            resources.getString(R.string.reg_offer_cant_purchase_discontinued_message)
                        )

                    else -> RegistryOffersScreen.UiRegistryOffer.Action.NotifyBackInStock to
                        RegistryOffersScreen.UiRegistryOffer.Availability.Label(resources.getString(R.string.product_details_notify_back_in_stock_title))
                }
            }
        } else {
            // Offers from other stores only link out, with their price, whatever their stock
            // status.
            RegistryOffersScreen.UiRegistryOffer.Action.View to priceModel
        }
    }

    internal fun updateOfferStates(
        state: MutableStateHolder,
        item: RegItem
    ) {
        // Only babylist offers are re-resolved; other offers keep their current values. The edit
        // icon and discount options set by buildOffers are carried over through copy.
        state.offers.value = state.offers.value.map {
            when {
                isBabylistOffer(it.productOffer) -> {
                    val (action, availability) = resolveOfferState(item, it.productOffer)
                    it.copy(action = action, availability = availability)
                }

                else -> it
            }
        }.toImmutableList()
    }

    private fun onOfferClicked(
        offer: ProductOffer,
        item: RegItem,
        state: MutableStateHolder
    ) {
        // The last visited offer is recorded and the banner hidden in one snapshot, before
        // navigation starts.
        Snapshot.withMutableSnapshot {
            state.lastVisitedOfferId.value = offer.id
            state.showSuccessBanner.value = false
        }

        // The display URL is used when it is not blank; otherwise the original URL is used.
        val mostRecentUrl = offer.displayUrl.ifBlank { offer.originalUrl }
        val isProductDetails = urlHelper.isProductPath(mostRecentUrl)

        // A product page opens the app's product details (the link resolved as a deep link);
        // any other store's page opens outside the app.
        if (isProductDetails) {
            navigator.navigate(mostRecentUrl, screen.referringEventLocation, flags = null)
        } else {
            navigator.launchDestination(ExternalUrlIntentFactory(mostRecentUrl), null)
        }
    }

    /**
     * A substring check: a store domain counts if it contains any entry of
     * RegItem.babylistDomains, so a longer host that contains an entry also matches.
     */
    private fun isBabylistOffer(offer: ProductOffer): Boolean =
        RegItem.babylistDomains.any {
            offer.storeDomain.contains(it)
        }
}
