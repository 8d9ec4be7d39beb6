package st.babyli.babylist.feature.shop.cart.summary

import unnamed.AnalyticsEvents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.shipping.ShippingOverlayImpl
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryEvent
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryProduct
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryState
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.DiscountNotice
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.LineItem
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.OffersRow
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.ShippingBanner
import st.babyli.babylist.model.BabylistConfig
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.cart.BabylistCart
import st.babyli.babylist.model.cart.BabylistCartCallout
import st.babyli.babylist.model.checkout.Checkout
import st.babyli.babylist.model.valueOrNull
import unnamed.CartRepository
import unnamed.CheckoutRepoV2
import unnamed.ColorToken
import unnamed.ConfigRepository
import unnamed.AppColors as Palette
import unnamed.RegistryRepository2
import unnamed.Router
import unnamed.ShipToGatewayOutcome
import unnamed.StringResources
import unnamed.Tracking
import unnamed.TypographyToken
import unnamed.Uid
import unnamed.WebDestination
import unnamed.WebGatewayOutcome
import unnamed.asReadOnlyFlow
import unnamed.doubleOrZero
import unnamed.formatAmount
import unnamed.formatPrice
import unnamed.formatPriceText
import unnamed.intOrZero
import unnamed.isValidUrl
import unnamed.linkSubstring
import unnamed.styleSubstring
import unnamed.textStyleOf

/**
 * Combines cart, checkout, registry and config flows into one state. Each value is null while
 * valueOrNull yields nothing, and the sections fall back as noted.
 */
class CartSummaryPresenter @AssistedInject internal constructor(
    @Assisted private val navigator: Navigator,
    private val stringResources: StringResources,
    private val cartRepository: CartRepository,
    private val checkoutRepoV2: CheckoutRepoV2,
    private val router: Router,
    private val registryRepository: RegistryRepository2,
    private val calloutPresenter: RegistryDiscountPresenter,
    private val configRepository: ConfigRepository,
    private val shippingOverlayFactory: ShippingOverlayImpl.Factory,
    private val featureFlags: FeatureFlagsRepo,
    private val uid: Uid
) : Presenter<CartSummaryState> {

    @AssistedFactory
    fun interface Factory {
        fun create(navigator: Navigator): CartSummaryPresenter
    }

    @Composable
    override fun present(): CartSummaryState {
        uid.Track()
        val cartResult: DataResult<BabylistCart> by cartRepository.cartFlow.collectAsState()
        val cart = cartResult.valueOrNull
        val checkoutResult: DataResult<Checkout> by checkoutRepoV2.checkoutFlow.asReadOnlyFlow().collectAsState()
        val checkout = checkoutResult.valueOrNull
        val registry = registryRepository.registryFlow.collectAsState().value.valueOrNull
        val configResult: DataResult<BabylistConfig> by configRepository.configFlow.collectAsState()
        val config = configResult.valueOrNull
        // Prefers the thumbnail and drops items with no image before the cap of 8. With 10 items,
        // 2 of them imageless, all 8 remaining are kept. Unavailable items render at half opacity.
        val products: List<CartSummaryProduct> = cart?.cartItems
            ?.mapNotNull { item ->
                val uri = item.imageThumbnailUrl ?: item.imageUrl ?: return@mapNotNull null
                CartSummaryProduct(
                    imageUrl = uri,
                    contentDescription = stringResources.getFormattedString(
                        2132017588,
                        item.title
                    ),
                    alpha = if (item.isAvailable) 1f else 0.5f,
                )
            }
            ?.take(8) ?: emptyList()
        val scope = rememberCoroutineScope()

        // A null cart counts as empty, so the empty state also shows before the cart loads.
        return if (cart?.cartItems.orEmpty().isEmpty()) {
            CartSummaryState.EmptyState(::eventSink)
        } else {
            // Called only while the cart has items, so any state it remembers is dropped when the
            // cart empties.
            val discountState = calloutPresenter.present()
            val callout = cart?.callouts?.firstOrNull { it.type != BabylistCartCallout.CalloutType.Unsupported }
            val hasShippingSurcharge = cart?.availableItems?.any { it.hasShippingSurcharge } == true
            val itemCount = cart?.availableItemCount.intOrZero()
            // Counts only available items, so a cart holding just unavailable items shows the
            // summary with checkout disabled.
            val isCheckoutEnabled = itemCount > 0
            val unavailableCount = cart?.unavailableItems.orEmpty().size

            // An applied-offer count beats an available-offer count, and zero counts as absent.
            // With neither, the row has null text and colour. Outside the variation there is no
            // row at all.
            val offersRow = if (Experiment.CartPromoInput.isCartPromoInVariation(featureFlags)) {
                val promosInCart = cart?.offersSummary
                val appliedCount = promosInCart?.appliedOffersCount?.takeIf { it != 0 }
                val availableCount = promosInCart?.availableOffersCount?.takeIf { it != 0 }

                when {
                    appliedCount != null -> OffersRow(
                        stringResources.getFormattedString(2132018746, appliedCount),
                        ColorToken.StatusGreen)
                    availableCount != null -> OffersRow(
                        stringResources.getFormattedString(2132018747, availableCount),
                        ColorToken.GeneralSand)
                    else -> OffersRow(null, null)
                }
            } else {
                null
            }

            // Line items need both cart and checkout; until both load the list is empty while the
            // total still renders.
            val lineItems = if (cart != null && checkout != null) {
                val checkoutSubtotal = checkout.subtotalBeforeSales
                // Subtotal, shipping and tax rows are always present. Credit, promo savings and
                // sale rows appear only above 0.0, and savings also needs the variation.
                listOfNotNull(
                    LineItem(
                        key = stringResources.getQuantityString(
                            args = arrayOf<Any>(itemCount),
                            id = 2131886122,
                            count = itemCount
                        ),
                        value = checkoutSubtotal.formatPrice()
                    ),
                    checkout.shipping.let { shipping ->
                        val isShipDeferred = isNonContiguousState(checkout.state)
                        // HI/AK deferral is checked first, so those states never show the
                        // free-shipping text even when shipping is 0.0.
                        val shippingString = when {
                            isShipDeferred -> stringResources.getString(2132017465)
                            shipping == 0.0 -> stringResources.getString(2132018141)
                            else -> shipping.formatPrice()
                        }
                        LineItem(
                            key = when {
                                isShipDeferred -> stringResources.getString(2132017468)
                                hasShippingSurcharge -> stringResources.getString(2132017467)
                                else -> stringResources.getString(2132017466)
                            },
                            value = shippingString
                        )
                    },
                    checkout.state.let { state ->
                        val shipTo = if (state != null && !state.isBlank()) {
                            // A null or blank state uses the label without a state name.
                            stringResources.getFormattedString(2132017480, checkout.state)
                        } else {
                            stringResources.getString(2132017481)
                        }
                        LineItem(
                            key = shipTo,
                            value = checkout.tax.formatPrice()
                        )
                    },
                    checkout.userCredit.takeIf { it > 0.0 }?.let { credit ->
                        LineItem(
                            key = stringResources.getString(2132019514),
                            value = stringResources.getFormattedString(2132019516, credit.formatPrice())
                        )
                    },
                    cart.offersSummary.offersSavings.takeIf { it > 0.0 }
                        ?.takeIf { Experiment.CartPromoInput.isCartPromoInVariation(featureFlags) }
                        ?.let { savings ->
                            LineItem(
                                key = stringResources.getString(2132019526),
                                value = stringResources.getFormattedString(2132019516, savings.toString().formatPriceText())
                            )
                        },
                    checkout.saleTotalAmountOff.takeIf { it > 0.0 }?.let { salePrice ->
                        LineItem(
                            key = stringResources.getString(2132019525),
                            value = stringResources.getFormattedString(2132019516, salePrice.formatPrice())
                        )
                    },
                )
            } else {
                emptyList()
            }

            // Under the cart promo experiment the total comes from the cart, otherwise from checkout.
            val total = if (Experiment.CartPromoInput.isCartPromoInVariation(featureFlags)) {
                cart?.appliedTotal
            } else {
                // A missing checkout total is treated as zero rather than left blank.
                checkout?.total.doubleOrZero()
            }.formatPrice()

            val showShippingBanner = registry?.address?.isNotInUSA() == true
            val freeShippingThreshold = config?.freeShippingThreshold
            val bannerStyle = textStyleOf(TypographyToken.BannerText, Palette.Text.Link).spanStyle
            // Banner precedence: a registry address outside the USA wins; otherwise free shipping
            // (shipping of 0.0) shows one banner and any other amount shows the threshold banner.
            // A surcharge or an HI/AK state gives no banner, and so does a null checkout unless
            // the address rule applies.
            val shippingNotice = when {
                showShippingBanner -> ShippingBanner(
                    title = stringResources.getString(2132017461),
                    message = styleSubstring(
                        stringResources.getString(2132019039),
                        stringResources.getString(2132019038),
                        bannerStyle,
                        bannerStyle,
                        true
                    ),
                    onClick = { eventSink(CartSummaryEvent.ShippingBannerClicked) }
                )
                checkout != null &&
                    !hasShippingSurcharge &&
                    !isNonContiguousState(checkout.state) &&
                    checkout.shipping == 0.0 -> ShippingBanner(
                    title = stringResources.getString(2132017462),
                    message = buildAnnotatedString {
                        withStyle(bannerStyle) {
                            append(stringResources.getString(2132017463))
                        }
                    },
                    onClick = null
                )
                checkout != null &&
                    !hasShippingSurcharge &&
                    !isNonContiguousState(checkout.state) -> {
                    // Falls back to 45.0 when config has no threshold, for example before config
                    // loads.
                    ShippingBanner(
                        title = stringResources.getFormattedString(
                            2132019319,
                            (freeShippingThreshold ?: 45.0).formatAmount()
                        ),
                        message = buildAnnotatedString {
                            withStyle(bannerStyle) {
                                append(stringResources.getString(2132017463))
                            }
                        },
                        onClick = null
                    )
                }
                else -> null
            }

            // Callout body parts are joined with no separator, and the link text is then styled
            // inside that joined text. With no valid link entry, the whole body is styled plain
            // and the url passed on is null.
            val discountNotice = if (callout != null) {
                // The first entry with a usable link and text becomes the clickable part.
                val linkEntry = callout.body.firstOrNull { isValidUrl(it.url) && it.text.isNotEmpty() }
                val bodyText = callout.body.map { it.text }.joinToString(separator = "") { it }
                val calloutStyle = textStyleOf(TypographyToken.BannerText, Palette.Text.Link).spanStyle
                val url = linkEntry?.url
                val message = if (linkEntry != null && url != null) {
                    linkSubstring(bodyText, linkEntry.text, calloutStyle, calloutStyle) {
                        // The url checked above is captured here, so the click opens the same link
                        // that is handed to DiscountNotice.
                        eventSink(CartSummaryEvent.DiscountBannerClicked(url))
                    }
                } else {
                    buildAnnotatedString {
                        withStyle(calloutStyle) {
                            append(bodyText)
                        }
                    }
                }
                DiscountNotice(
                    callout.title,
                    message,
                    callout.type == BabylistCartCallout.CalloutType.EarnedDiscount,
                    url
                )
            } else {
                null
            }

            val state = checkout?.state
            val footnoteStyle = textStyleOf(TypographyToken.FootnoteText, Palette.Text.Link).spanStyle
            // One flag drives both the footnote text and the overlay shown on click, so the two
            // always agree on whether shipping is restricted.
            val isShippingRestricted = hasShippingSurcharge || isNonContiguousState(state)
            // Footnote text: a null or empty state uses one string, while a known state picks the
            // restricted or unrestricted wording.
            val footnoteMessage = styleSubstring(
                stringResources.getString(
                    if (!state.isNullOrEmpty()) {
                        if (isShippingRestricted) 2132019523 else 2132019521
                    } else {
                        2132019522
                    }
                ),
                stringResources.getString(2132019524),
                footnoteStyle,
                footnoteStyle,
                true
            )

            CartSummaryState.NonEmptyState(
                isCheckoutEnabled = isCheckoutEnabled,
                unavailableItemCount = unavailableCount,
                products = products,
                offersRow = offersRow,
                lineItems = lineItems,
                total = total,
                shippingNotice = shippingNotice,
                discountNotice = discountNotice,
                discountState = discountState,
                footnote = CartSummaryState.NonEmptyState.Footnote(
                    message = footnoteMessage,
                    onClick = {
                        scope.launch {
                            // The scope comes from rememberCoroutineScope, so a pending show is
                            // cancelled when this presenter leaves composition.
                            shippingOverlayFactory.create(isShippingRestricted).show()
                        }
                    }
                ),
                eventSink = ::eventSink
            )
        }
    }

    fun eventSink(event: CartSummaryEvent) {
        when (event) {
            is CartSummaryEvent.GoToCartDetails -> navigator.goTo(
                CartDetailsScreen(
                    false
                )
            )
            is CartSummaryEvent.GoToOfferDetails -> {
                // Ignored outside the variation. It navigates with the navigator carried by the
                // event, not the presenter's own.
                if (Experiment.CartPromoInput.isCartPromoInVariation(featureFlags)) {
                    event.navigator.goTo(CartOffersScreen)
                }
            }
            is CartSummaryEvent.ShippingBannerClicked -> router.route(
                WebGatewayOutcome.Open(
                    WebDestination.Standard(
                        "https://help.store.example/hc/en-us/articles/217912978-Where-Do-We-Ship-To-",
                        null
                    )
                ),
                null
            )
            is CartSummaryEvent.OpenShop -> router.route(ShipToGatewayOutcome(AnalyticsEvents.EventLocation.CART), null)
            is CartSummaryEvent.ReviewOutOfStockClicked -> navigator.goTo(CartDetailsScreen(true))
            is CartSummaryEvent.DiscountBannerClicked -> router.route(
                WebGatewayOutcome.Open(WebDestination.Standard(event.url, null)),
                null
            )
        }
    }

    companion object {
        // Hawaii and Alaska get their own shipping handling.
        @JvmStatic
        fun isNonContiguousState(state: String?): Boolean = state == "HI" || state == "AK"
    }
}
