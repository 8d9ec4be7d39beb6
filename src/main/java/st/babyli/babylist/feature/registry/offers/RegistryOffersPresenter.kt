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
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiBannerCallout
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.feature.registry.main.isSavingsFundType
import st.babyli.babylist.feature.registry.main.toCalloutState
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.CartManager
import unnamed.DeeplinkNavigator
import unnamed.DeepLinkParser
import unnamed.ExternalUrlIntentFactory
import com.slack.circuitx.effects.LaunchedImpressionEffect
import unnamed.Logger4
import unnamed.OfferEventTracker
import unnamed.ProductAvailabilitySubscriber
import unnamed.ProductDetailsIntentFactory
import unnamed.RegItemListViewModel
import unnamed.StringResolver
import unnamed.toBlPriceAndPromoModel

class RegistryOffersPresenter(
    private val screen: RegistryOffersScreen,
    private val registryRepo: RegItemListViewModel,
    private val navigator: DeeplinkNavigator,
    private val cartRepo: CartManager,
    private val eventTracker: OfferEventTracker,
    private val detailsSource: ProductAvailabilitySubscriber,
    private val featureFlags: FeatureFlagsRepo,
    private val errorReporter: ErrorReporter,
    private val taskRunner: EventTracker,
    private val resources: StringResolver,
    private val urlHelper: DeepLinkParser
) {

    interface PresenterFactory {
        fun create(screen: RegistryOffersScreen): RegistryOffersPresenter
    }

    private data class MutableStateHolder(
        val showSuccessBanner: MutableState<Boolean>,
        val lastVisitedOfferId: MutableState<Int?>,
        val offers: MutableState<ImmutableList<RegistryOffersScreen.UiRegistryOffer>>,
        val isLoading: MutableState<Boolean> = mutableStateOf(false)
    )

    @Composable
    fun present(parentState: RegistryOffersParentState): RegistryOffersScreen.State {

        val scope = rememberCoroutineScope()

        val collectAsState = registryRepo.scope3.collectAsState()
        /**
         * Falls back to an empty RegItem() when the list has no value yet or has no entry matching
         * screen.regItemId.
         */
        val item = remember(collectAsState.value) {
            val pagingResult = collectAsState.value
            (pagingResult.getValueOrNull() as List<RegItem>?)?.find { it.id == screen.regItemId }
                ?: RegItem()
        }

        /**
         * State is keyed on item.id only, so it is seeded from parentState once per item and later
         * recompositions keep the user's changes. Offer changes for the same id are handled by the
         * LaunchedEffect below.
         */
        val state = remember(item.id) {
            MutableStateHolder(
                showSuccessBanner = mutableStateOf(parentState.showSuccessBanner),
                lastVisitedOfferId = mutableStateOf(parentState.lastVisitedOfferId),
                offers = mutableStateOf(buildOffers(item))
            )
        }

        val regItem = item
        val bannerCallout = regItem.bannerCallout
        /**
         * This is true only when the callout has a type and that type is a savings fund type. A
         * null type is treated as not a savings fund.
         */
        val isSavingsFund = bannerCallout?.type?.let { isSavingsFundType(it) } == true
        val transitionReplacementProductId = regItem.transitionReplacementProductId
        // Savings fund callouts fall through to the newer-version banner
        val bannerState = when {
            bannerCallout != null && !isSavingsFund -> {
                // The quantity is 0 when there is no cart or the item is not in it.
                val quantity = cartRepo.getCart()?.findItemInCart(regItem)?.quantity ?: 0
                toCalloutState(
                    bannerCallout,
                    quantity,
                    "buying_options"
                )
            }

            transitionReplacementProductId != null -> {
                RegistryScreen.EditBannerInfo.NewerVersionAvailable(
                    buildAnnotatedString {
                        append(resources.getString(R.string.reg_offer_cant_purchase_discontinued_callout_message))
                    },
                    replacementProductId = transitionReplacementProductId
                )
            }

            else -> null
        }

        /**
         * Rebuilds offers when productOffers change for the same item id, because the remembered
         * state above would otherwise keep the first list.
         */
        LaunchedEffect(item.productOffers) {
            state.offers.value = buildOffers(regItem)
        }
        /**
         * The impression is tracked once per item id, and only when a banner is shown.
         */
        LaunchedImpressionEffect(item.id) {
            if (bannerState != null) {
                eventTracker.trackBannerImpression(regItem, bannerState)
            }
        }

        fun eventSink(event: RegistryOffersEvent) {
            when (event) {
                is OfferClicked -> {
                    onOfferClicked(event.offer, regItem, state)
                }

                AddToCartClicked -> {
                    state.isLoading.value = true
                    scope.launch {
                        cartRepo.addToCart(
                            regItem.productId,
                            screen.referringEventLocation,
                            regId = regItem.id
                        ).onSuccess {
                            updateOfferStates(state, regItem)
                            parentState.sendEvent(
                                RegistryOffersParentEvent.AddedToCart(
                                    regItem
                                )
                            )
                        }.onFailure {
                            errorReporter.showThrowable(it)
                        }
                        // Loading is cleared after either the success path or the failure path,
                        // because onSuccess and onFailure both return before this line.
                        state.isLoading.value = false
                    }
                }

                RemoveFromCartClicked -> {
                    state.isLoading.value = true
                    scope.launch {
                        // Removing from the cart requires a registry id. A missing one throws
                        // IllegalStateException inside this coroutine.
                        val regItemId = checkNotNull(regItem.regId) {
                            "This should never happen, there must be a regId in order to allow removing from cart"
                        }
                        val item = cartRepo.getCart()?.findItemInCart(regItem)
                            ?: Logger4.throwOrLog("This case should never happen since user can't click quantity picker otherwise")
                        cartRepo.removeItemFromCart(item, regItemId)
                        updateOfferStates(state, regItem)
                        parentState.sendEvent(
                            RegistryOffersParentEvent.RemovedFromCart(
                                regItem
                            )
                        )
                        state.isLoading.value = false
                    }
                }

                is QuantityChanged -> {
                    state.isLoading.value = true
                    scope.launch {
                        val regId = checkNotNull(regItem.regId) {
                            "This should never happen, there must be a regId in order to allow removing from cart"
                        }
                        cartRepo.updateCartItemQuantity(event.cartItemId, event.quantity, regId)
                        updateOfferStates(state, regItem)
                        parentState.sendEvent(RegistryOffersParentEvent.UpdatedCart(regItem))
                        state.isLoading.value = false
                    }
                }

                NotifyBackInStockClicked -> {
                    state.isLoading.value = true
                    scope.launch {
                        detailsSource.subscribe(regItem, eventLocation = "registry")
                        parentState.sendEvent(RegistryOffersParentEvent.SubscribedToNotify(regItem))
                        state.isLoading.value = false
                    }
                }

                // Only a Checkout button on a BannerCallout banner does anything. The
                // NewerVersionAvailable banner, a null banner and other button types are ignored.
                BannerCalloutEditOptionClicked -> {
                    when (val button =
                        (bannerState as? RegistryScreen.EditBannerInfo.BannerCallout)?.button) {
                        is ApiBannerCallout.Button.Checkout -> {
                            eventTracker.trackBannerClick(
                                regItem,
                                button,
                                "registry_item_edit_banner"
                            )
                            parentState.sendEvent(
                                RegistryOffersParentEvent.CallToLaunchIntent(
                                    CheckoutIntentFactory()
                                )
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }

        /**
         * eventSink is remembered against everything it captures, so the sink changes only when
         * one of those inputs changes.
         */
        return RegistryOffersScreen.State(
            offers = state.offers.value,
            isLoading = state.isLoading.value,
            showSuccessBanner = state.showSuccessBanner.value,
            bannerState = bannerState,
            lastVisitedOfferId = state.lastVisitedOfferId.value,
            eventSink = remember(this, scope, item, parentState, state, bannerState) {
                ::eventSink
            }
        )
    }

    private fun buildOffers(item: RegItem): ImmutableList<RegistryOffersScreen.UiRegistryOffer> {
        return item.productOffers.map { offer ->
            val allowEdit = screen.allowEditIcon && offer.isOverridable()
            val (action, availability) = resolveOfferState(item, offer)
            RegistryOffersScreen.UiRegistryOffer(
                offer = offer,
                allowEdit = allowEdit,
                action = action,
                availability = availability,
                savingsOption = when {
                    // The discount options are shown only in the second cart promo variation.
                    // Otherwise savingsOption is null.
                    Experiment.CartPromoInput.isCartPromoInVariation2(featureFlags) ->
                        offer.priceDisplay.discountOptions

                    else -> null
                }
            )
        }.toImmutableList()
    }

    private fun resolveOfferState(
        item: RegItem,
        offer: ProductOffer
    ): Pair<RegistryOffersScreen.UiRegistryOffer.Action, RegistryOffersScreen.UiRegistryOffer.Availability> {
        // Joins the status text and the restock text with one space, so "Low stock" and "Ships
        // soon" become "Low stock Ships soon". It is null when both are missing or the result is
        // blank.
        val stockStatusText =
            listOfNotNull(offer.stockStatus?.text, offer.stockStatus?.estimatedRestockText)
                .joinToString(separator = " ")
                .takeUnless(String::isBlank)

        val priceModel = RegistryOffersScreen.UiRegistryOffer.Availability.Price(
            priceAndPromoModel = offer.priceDisplay.toBlPriceAndPromoModel(
                Experiment.CartPromoInput.isCartPromoInVariation2(featureFlags)
            ),
            stockStatus = stockStatusText
        )

        val stockAvailability = offer.stockStatus?.availability

        // Non-Babylist offers always open externally and are never tied to cart or stock state.
        return if (isBabylistOffer(offer)) {
            val cart = cartRepo.getCart()
            val cartItem = cart?.findItemInCart(item)
            // An item already in the cart always gets the quantity picker, whatever its stock
            // status.
            if (cartItem != null) {
                RegistryOffersScreen.UiRegistryOffer.Action.QuantityPicker(
                    cartItemId = cartItem.uuid,
                    quantity = cartItem.quantity
                ) to priceModel
            } else {
                // Order matters here: OutOfStock wins over isAvailableOnBabylist, and the two
                // discontinued checks only apply when the item is not available on Babylist.
                when {
                    stockAvailability == StockStatus.Availability.OutOfStock -> RegistryOffersScreen.UiRegistryOffer.Action.NotifyBackInStock to priceModel
                    item.isAvailableOnBabylist -> RegistryOffersScreen.UiRegistryOffer.Action.AddToCart to priceModel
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
            RegistryOffersScreen.UiRegistryOffer.Action.View to priceModel
        }
    }

    /**
     * Only Babylist offers are resolved again, since only their action depends on the cart. Other
     * offers keep their existing entries.
     */
    private fun updateOfferStates(
        state: MutableStateHolder,
        item: RegItem
    ) {
        state.offers.value = state.offers.value.map {
            when {
                isBabylistOffer(it.offer) -> {
                    val (action, availability) = resolveOfferState(item, it.offer)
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
        // Both writes are applied as one snapshot, so no recomposition sees the new
        // lastVisitedOfferId while the success banner is still showing.
        Snapshot.withMutableSnapshot {
            state.lastVisitedOfferId.value = offer.id
            state.showSuccessBanner.value = false
        }

        // displayUrl is preferred, and originalUrl is used only when displayUrl is blank.
        val mostRecentUrl = offer.displayUrl.ifBlank { offer.originalUrl }
        val isProductDetails = urlHelper.isProductPath(mostRecentUrl)

        val intentFactory = if (isProductDetails) {
            ProductDetailsIntentFactory(
                productDetailsUrl = mostRecentUrl,
                sourceTrackingInfo = ProductDetailsScreen.SourceTrackingInfo(
                    eventLocation = screen.referringEventLocation
                ),
            )
        } else {
            ExternalUrlIntentFactory(mostRecentUrl)
        }

        // Navigation starts before click tracking, and tracking runs separately through
        // launchTracking.
        navigator.launchDestination(intentFactory, null)

        // These values are copied into locals so the tracking lambda captures only them, not the
        // whole item.
        val eventLocation = screen.offersEventLocation
        val regItemId = item.id
        val productOffers = item.productOffers
        taskRunner.launchTracking {
            taskRunner.trackOfferClick(offer, productOffers, eventLocation, regItemId)
        }
    }

    /**
     * This is a substring match, so any storeDomain that contains one of the listed domains
     * counts, including subdomains.
     */
    private fun isBabylistOffer(offer: ProductOffer): Boolean =
        RegItem.babylistDomains.any {
            offer.storeDomain.contains(it)
        }
}
