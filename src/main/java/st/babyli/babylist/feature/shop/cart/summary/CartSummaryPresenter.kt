/*
 * Builds the cart summary state for a Circuit screen from four repository flows (cart, checkout,
 * active registry and app config), a feature flag and a nested discount-toggle presenter. On every
 * composition, present() collects those flows as Compose state. It returns Empty when the cart has
 * no items. Otherwise it derives thumbnails, an optional offers row, price line items, a total,
 * shipping and discount banners and a footnote, and packs them into NonEmpty. User actions come
 * back through eventSink, which navigates with the Circuit navigator or the deeplink router, and
 * the companion's state check is shared by line items, banners and footnote.
 */
package st.babyli.babylist.feature.shop.cart.summary

import unnamed.AnalyticsEvents

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.shipping.ShippingOverlay
import st.babyli.babylist.feature.shipping.ShippingOverlayScreen
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryEvent
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryProduct
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.CartSummaryState
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.DiscountBanner as DiscountNotice
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.LineItem
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.OffersRow
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.ShippingBanner
import st.babyli.babylist.model.BabylistConfig
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.cart.BabylistCart
import st.babyli.babylist.model.cart.BabylistCartCallout
import st.babyli.babylist.model.checkout.Checkout
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.ui.activity.CatalogActivity
import unnamed.CartManager as CartRepository
import unnamed.ItemLoader as CheckoutRepoV2
import unnamed.BadgeStyle as ColorToken
import unnamed.AppConfigFlow as ConfigRepository
import unnamed.AppColors as Palette
import unnamed.AppTypography
import unnamed.ActiveRegistryRepository
import unnamed.DeeplinkNavigator as Router
import unnamed.StringResolver as StringResources
import unnamed.DialogHost as Uid
import unnamed.annotate
import unnamed.buildLinkedText
import unnamed.doubleOrZero
import unnamed.formatPrice
import unnamed.intOrZero
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The Factory takes only the navigator, so every other dependency here must be provided by
 * whatever implements that Factory.
 */
class CartSummaryPresenter(
    private val navigator: Navigator,
    private val stringResources: StringResources,
    private val cartRepository: CartRepository,
    private val checkoutRepoV2: CheckoutRepoV2,
    private val router: Router,
    private val registryRepository: ActiveRegistryRepository,
    private val calloutPresenter: RegistryDiscountTogglePresenter,
    private val configRepository: ConfigRepository,
    private val shippingOverlayFactory: ShippingOverlay.Factory,
    private val featureFlags: FeatureFlagsRepo,
    private val uid: Uid
) : Presenter<CartSummaryState> {

    fun interface Factory {
        fun create(navigator: Navigator): CartSummaryPresenter
    }

    @Composable
    override fun present(): CartSummaryState {
        // Runs on every composition, before any flow is read; the footnote click later dispatches
        // its dialog through this same uid.
        uid.init()
        val cartResult: DataResult<BabylistCart> by cartRepository.cartFlow.collectAsState()
        // valueOrNull turns a loading or failed result into null, so every later use of cart,
        // checkout, registry and config has to handle absence.
        val cart = cartResult.valueOrNull
        val checkoutResult: DataResult<Checkout> by checkoutRepoV2.state.collectAsState()
        val checkout = checkoutResult.valueOrNull
        val registry = registryRepository.state.collectAsState().value.valueOrNull
        val configResult: DataResult<BabylistConfig> by configRepository.state.collectAsState()
        val config = configResult.valueOrNull
        // The thumbnail is preferred over the full image, and items with neither are dropped
        // before the cap of eight. For example, 10 items with 3 lacking images yield 7 products.
        // Unavailable items are drawn at half alpha.
        val products: List<CartSummaryProduct> = cart?.cartItems
            ?.mapNotNull { item ->
                val uri = item.imageThumbnailUrl ?: item.imageUrl ?: return@mapNotNull null
                CartSummaryProduct(
                    imageUrl = uri,
                    contentDescription = stringResources.getString(
                        R.string.reg_item_similar_items_details_ui,
                        item.title
                    ),
                    alpha = if (item.isAvailable) 1f else 0.5f,
                )
            }
            ?.take(8) ?: emptyList()
        // Remembered across recompositions so the footnote click can launch work that outlives the
        // click handler.
        val scope = rememberCoroutineScope()

        // A null cart (not yet loaded or failed) also lands in Empty, and the discount-toggle
        // presenter below is only composed in the non-empty branch.
        return if (cart?.cartItems.orEmpty().isEmpty()) {
            CartSummaryState.Empty(::eventSink)
        } else {
            val discountState = calloutPresenter.present()
            // Only the first callout of a supported type is shown; any later callouts are ignored.
            val callout = cart?.callouts?.firstOrNull { it.type != BabylistCartCallout.CalloutType.Unsupported }
            val hasShippingSurcharge = cart?.availableItems?.any { it.hasShippingSurcharge } == true
            // Counts available items only, with null read as 0, so a cart holding only unavailable
            // items is not purchasable.
            val itemCount = cart?.availableItemCount.intOrZero()
            val isCheckoutEnabled = itemCount > 0
            val unavailableCount = cart?.unavailableItems.orEmpty().size

            // With the experiment off the row is null. In the variation, zero counts are treated
            // as absent and applied offers win over available ones. For example, applied 0 and
            // available 2 give a sand row for 2, and both zero give a row with null text and
            // color.
            val offersRow = if (Experiment.CartPromoInput.isCartPromoInVariation(featureFlags)) {
                val promosInCart = cart?.offersSummary
                val appliedCount = promosInCart?.appliedOffersCount?.takeIf { it != 0 }
                val availableCount = promosInCart?.availableOffersCount?.takeIf { it != 0 }

                when {
                    appliedCount != null -> OffersRow(
                        stringResources.getString(R.string.cart_summary_presenter_063a, appliedCount),
                        ColorToken.StatusGreen)
                    availableCount != null -> OffersRow(
                        stringResources.getString(R.string.cart_summary_presenter_063b, availableCount),
                        ColorToken.GeneralSand)
                    else -> OffersRow(null, null)
                }
            } else {
                null
            }

            // Rows need both cart and checkout, otherwise the list is empty; listOfNotNull drops
            // the credit, savings and sale rows whenever their amount is not above zero.
            val lineItems = if (cart != null && checkout != null) {
                // The subtotal is taken before sales, because the sale discount gets its own row
                // further down, and it is labelled with the plural for the available item count.
                val checkoutSubtotal = checkout.subtotalBeforeSales
                listOfNotNull(
                    LineItem(
                        name = stringResources.getQuantityString(
                            formatArgs = arrayOf<Any>(itemCount),
                            id = R.plurals.cart_summary_presenter,
                            quantity = itemCount
                        ),
                        value = formatPrice(checkoutSubtotal)
                    ),
                    checkout.shipping.let { shipping ->
                        val isShipDeferred = isNonContiguousState(checkout.state)
                        // The deferred text takes precedence over the free text, so a HI checkout
                        // with 0.0 shipping still shows the deferred value.
                        val shippingString = when {
                            isShipDeferred -> stringResources.getString(R.string.cart_summary_presenter_0139)
                            shipping == 0.0 -> stringResources.getString(R.string.cart_summary_presenter_03dd)
                            else -> formatPrice(shipping)
                        }
                        LineItem(
                            name = when {
                                // The label follows the same priority: deferred state first, then
                                // a surcharge on any available item, then the default label.
                                isShipDeferred -> stringResources.getString(R.string.cart_summary_presenter_013c)
                                hasShippingSurcharge -> stringResources.getString(R.string.cart_summary_presenter_013b)
                                else -> stringResources.getString(R.string.cart_summary_presenter_013a)
                            },
                            value = shippingString
                        )
                    },
                    checkout.state.let { state ->
                        val shipTo = if (state != null && !state.isBlank()) {
                            // The tax row names the state when it is non-blank; a null or blank
                            // state falls back to the generic label.
                            stringResources.getString(R.string.cart_summary_presenter_0148, checkout.state)
                        } else {
                            stringResources.getString(R.string.cart_summary_presenter_0149)
                        }
                        LineItem(
                            name = shipTo,
                            value = formatPrice(checkout.tax)
                        )
                    },
                    checkout.userCredit.takeIf { it > 0.0 }?.let { credit ->
                        LineItem(
                            name = stringResources.getString(R.string.cart_summary_presenter_key),
                            value = stringResources.getString(R.string.cart_summary_presenter_value, formatPrice(credit))
                        )
                    },
                    cart.offersSummary.offersSavings.takeIf { it > 0.0 }
                        ?.takeIf { Experiment.CartPromoInput.isCartPromoInVariation(featureFlags) }
                        ?.let { savings ->
                            LineItem(
                                name = stringResources.getString(R.string.cart_summary_presenter_key_0946),
                                value = stringResources.getString(R.string.cart_summary_presenter_value, formatPrice(savings))
                            )
                        },
                    checkout.saleTotalAmountOff.takeIf { it > 0.0 }?.let { salePrice ->
                        LineItem(
                            name = stringResources.getString(R.string.cart_summary_presenter_key_0945),
                            value = stringResources.getString(R.string.cart_summary_presenter_value, formatPrice(salePrice))
                        )
                    },
                )
            } else {
                emptyList()
            }

            // Under the cart promo experiment the total comes from the cart, otherwise from checkout.
            val total = formatPrice(if (Experiment.CartPromoInput.isCartPromoInVariation(featureFlags)) {
                // This branch passes the cart value to formatPrice unconverted, while the checkout
                // branch maps a missing checkout total to 0.0 first.
                cart?.appliedTotal
            } else {
                checkout?.total.doubleOrZero()
            })

            // A registry address outside the USA outranks both free-shipping banners, and it is
            // the only banner with a click action.
            val showShippingBanner = registry?.address?.isNotInUSA == true
            val freeShippingThreshold = config?.freeShippingThreshold
            val bannerStyle = AppTypography.bodySmall.copy(color = Palette.text.link).toSpanStyle()
            val shippingNotice = when {
                showShippingBanner -> ShippingBanner(
                    headline = stringResources.getString(R.string.cart_summary_presenter_title),
                    text = stringResources.getString(R.string.cart_summary_presenter_075f).annotate(
                        stringResources.getString(R.string.cart_summary_presenter_075e),
                        bannerStyle,
                        bannerStyle,
                    ),
                    onClick = { eventSink(CartSummaryEvent.ShippingBannerClicked()) }
                )
                // Free-shipping banner: checkout already shows 0.0 shipping, no available item has
                // a surcharge and the state is not HI or AK.
                checkout != null &&
                    !hasShippingSurcharge &&
                    !isNonContiguousState(checkout.state) &&
                    checkout.shipping == 0.0 -> ShippingBanner(
                    headline = stringResources.getString(R.string.cart_summary_presenter_title_0136),
                    text = buildAnnotatedString {
                        withStyle(bannerStyle) {
                            append(stringResources.getString(R.string.cart_summary_presenter))
                        }
                    },
                    onClick = null
                )
                // Same conditions but with nonzero shipping, so the headline shows the threshold.
                // It falls back to 45.0 when config is missing or has none. A missing checkout, a
                // surcharge or a HI/AK state leaves no banner.
                checkout != null &&
                    !hasShippingSurcharge &&
                    !isNonContiguousState(checkout.state) -> {
                    ShippingBanner(
                        headline = stringResources.getString(
                            R.string.cart_summary_presenter_0877,
                            formatPrice(freeShippingThreshold ?: 45.0)
                        ),
                        text = buildAnnotatedString {
                            withStyle(bannerStyle) {
                                append(stringResources.getString(R.string.cart_summary_presenter))
                            }
                        },
                        onClick = null
                    )
                }
                else -> null
            }

            val discountNotice = if (callout != null) {
                // The first entry with a usable link and text becomes the clickable part.
                val linkEntry = callout.body.firstOrNull { it.url?.toHttpUrlOrNull() != null && it.text.isNotEmpty() }
                // All entries are joined without a separator, the link entry included, so
                // buildLinkedText gets the full text plus the substring to link. For example,
                // "Save now " and "Learn more" become "Save now Learn more" with "Learn more"
                // clickable.
                val bodyText = callout.body.map { it.text }.joinToString(separator = "") { it }
                val calloutStyle = AppTypography.bodySmall.copy(color = Palette.text.link).toSpanStyle()
                val url = linkEntry?.url
                // url is copied to a local so the click lambda captures a fixed non-null value.
                // Without a usable link entry, the whole body is styled but not clickable.
                val message = if (linkEntry != null && url != null) {
                    buildLinkedText(bodyText, linkEntry.text, calloutStyle, calloutStyle) {
                        eventSink(CartSummaryEvent.DiscountBannerClicked(url))
                    }
                } else {
                    buildAnnotatedString {
                        withStyle(calloutStyle) {
                            append(bodyText)
                        }
                    }
                }
                // The flag is true only for earned-discount callouts, and url is passed even when
                // it is null.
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
            val footnoteStyle = AppTypography.caption.copy(color = Palette.text.link).toSpanStyle()
            // One value drives both the footnote wording and the region of the overlay it opens.
            val isShippingRestricted = hasShippingSurcharge || isNonContiguousState(state)
            // A known state picks the restricted or standard text. With no state, the generic text
            // is used even when a surcharge makes the overlay Restricted.
            val footnoteMessage = stringResources.getString(
                if (!state.isNullOrEmpty()) {
                    if (isShippingRestricted) R.string.cart_summary_presenter_0943 else R.string.string_resource_0941
                } else {
                    R.string.cart_summary_presenter_0942
                }
            ).annotate(
                stringResources.getString(R.string.string_resource_0944),
                footnoteStyle,
                footnoteStyle,
            )

            CartSummaryState.NonEmpty(
                cartIsPurchasable = isCheckoutEnabled,
                outOfStockProductCount = unavailableCount,
                products = products,
                offersRow = offersRow,
                lineItems = lineItems,
                total = total,
                shippingBanner = shippingNotice,
                discountBanner = discountNotice,
                registryDiscountToggleState = discountState,
                footnote = CartSummaryState.NonEmpty.Footnote(
                    text = footnoteMessage,
                    onClick = {
                        scope.launch {
                            // Runs in the remembered scope, and the region comes from
                            // isShippingRestricted as captured during this composition.
                            uid.dispatchDialogEvent(shippingOverlayFactory.create(ShippingOverlayScreen(
                                if (isShippingRestricted) ShippingOverlayScreen.Region.Restricted else ShippingOverlayScreen.Region.Standard,
                                false,
                            )))
                        }
                    }
                ),
                eventSink = ::eventSink
            )
        }
    }

    /**
     * Handles every CartSummaryEvent: details and out-of-stock open CartDetailsScreen with false
     * or true, banners go through the router with the cart location, and OpenShop launches
     * ShopDestination.
     */
    fun eventSink(event: CartSummaryEvent) {
        when (event) {
            is CartSummaryEvent.GoToCartDetails -> navigator.goTo(
                CartDetailsScreen(
                    false
                )
            )
            is CartSummaryEvent.GoToOfferDetails -> {
                // Offer details open only in the experiment variation and otherwise do nothing;
                // they use the navigator carried by the event, not the presenter's.
                if (Experiment.CartPromoInput.isCartPromoInVariation(featureFlags)) {
                    event.navigator.goTo(CartOffersScreen)
                }
            }
            is CartSummaryEvent.ShippingBannerClicked -> router.navigate(
                "https://help.store.example/hc/en-us/articles/217912978-Where-Do-We-Ship-To-",
                AnalyticsEvents.EventLocation.CART
            )
            is CartSummaryEvent.OpenShop -> router.launchDestination(ShopDestination)
            is CartSummaryEvent.ReviewOutOfStockClicked -> navigator.goTo(CartDetailsScreen(true))
            is CartSummaryEvent.DiscountBannerClicked -> router.navigate(event.url, AnalyticsEvents.EventLocation.CART)
        }
    }

    /**
     * The check is an exact, case-sensitive match, so null, lowercase codes or full state names
     * all return false.
     */
    companion object {
        // Hawaii and Alaska get their own shipping handling.
        @JvmStatic
        fun isNonContiguousState(state: String?): Boolean = state == "HI" || state == "AK"
    }
}

/** The shop (the store's catalog), opened from the empty cart. */
private object ShopDestination : Router.NavigationDestination {
    /**
     * Each call creates a fresh explicit intent for CatalogActivity in the given context.
     */
    override fun createIntent(context: Context): Intent = Intent(context, CatalogActivity::class.java)
}
