/*
 * Builds the product page's state on each recomposition of present(). The loaded product and its
 * shown variation live in remembered Compose state. Two LaunchedEffects load the product once per
 * screen and reload the questions whenever the product or variation changes. Three event sinks
 * either change that state, launch cart, registry or question calls, or navigate. Some state is
 * held outside the composition: the footer's loading flag is a presenter field, and the attribute
 * selection lives in variationSelection. The navigator must be set before navigation events
 * arrive, because every goTo is a null-safe call that does nothing while it is null.
 */
package st.babyli.babylist.feature.shop.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import st.babyli.babylist.feature.gallery.GalleryMedia
import st.babyli.babylist.feature.gallery.GalleryScreen
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.Attribute
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsEvent
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsUiState
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen.Availability
import st.babyli.babylist.feature.shop.productdetails.assortments.ProductDetailsRelatedAssortmentsScreen
import st.babyli.babylist.feature.shop.productdetails.questions.IncrementUpVotesCoroutine
import st.babyli.babylist.feature.shop.productdetails.questions.LoadQuestionsCoroutine
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen.QuestionsEvent
import st.babyli.babylist.feature.shop.productdetails.questions.ProductQuestionsController
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItemVariation
import st.babyli.babylist.model.catalog.ProductAttributeValue
import st.babyli.babylist.model.getValueOrNull
import unnamed.AnalyticsCartItem
import unnamed.AnalyticsEvents.EventLocation
import unnamed.CartManager
import unnamed.DeepLinkParser
import unnamed.DirectAddToRegistryHandler
import unnamed.ErrorReporter
import unnamed.ProductDetailsQuestionsParentState
import unnamed.ProductRepository
import unnamed.QuickAddLambda
import unnamed.StringResolver
import unnamed.toItemGroup

/**
 * The product page: loads the screen's product (by product id, or by generic product id) through
 * [ProductRepository], shows its selected variation with the attribute pickers and the action
 * footer, switches variation when an attribute value is picked ([AttributeVariantSelector]), and
 * adds the variation to the cart or changes its quantity there ([CartManager]), or adds it to the
 * user's registry ([DirectAddToRegistryHandler], which shows the item-added snackbar). The
 * variation's banner callout's CTA opens its replacement product; its promo code callout's opens
 * the callout's link. The selected variation's questions load through [ProductQuestionsController];
 * a question's helpful vote counts it up there, and asking opens the question sheet.
 */
class ProductDetailsPresenter(
    private val screen: ProductDetailsScreen,
    private val productRepository: ProductRepository,
    private val cartManager: CartManager,
    val variationSelection: AttributeVariantSelector,
    private val stringResolver: StringResolver,
    private val errorReporter: ErrorReporter,
    private val quickAddFactory: DirectAddToRegistryHandler.Factory,
    private val questionsFactory: ProductQuestionsController.Factory,
) : Presenter<ProductDetailsUiState> {

    /**
     * Takes only the screen, so an implementation supplies every other constructor argument.
     */
    fun interface PresenterFactory {
        fun create(screen: ProductDetailsScreen): ProductDetailsPresenter
    }

    /** The screen's navigator, which its presenter provider hands over (the reviews open on it). */
    var navigator: Navigator? = null

    @Composable
    override fun present(): ProductDetailsUiState {
        // Tied to the composition, so coroutines launched from the sinks are cancelled when the
        // page leaves it.
        val scope = rememberCoroutineScope()
        // Null until the first load succeeds; while it is null the page stays in Loading.
        var product by remember { mutableStateOf<CatalogGenericItem?>(null) }
        var variation by remember { mutableStateOf<CatalogItemVariation?>(null) }
        // Collected so that cart changes recompose the page and refresh the footer's cart
        // quantity.
        val cart by cartManager.cartFlow.collectAsState()
        // Adds to the registry from the page; its item-added result launcher is in the composition.
        val registryAdd = remember { quickAddFactory.create(EventLocation.PDP) }
        registryAdd.Init()
        // Remembered once, so its loading flag and answers persist across recompositions and
        // variation changes.
        val questions = remember { questionsFactory.create(ProductDetailsQuestionsScreen(ProductDetailsScreen.TrackingInfo())) }

        // Keyed on the screen, so the load runs once for it rather than on every recomposition;
        // the isGenericId flag chooses which of the two repository loads is made.
        LaunchedEffect(screen) {
            val result = if (screen.isGenericId) {
                productRepository.loadHeroProduct(screen.itemId)
            } else {
                productRepository.loadGenericProduct(screen.itemId)
            }
            // On failure the error is reported and product stays null, so the page remains in
            // Loading; the cart fetch below runs after either outcome.
            result.onSuccess { loaded ->
                val selected = loaded.selectedVariation
                // The selection is seeded from the loaded variation's attributes with null values
                // dropped: {COLOR: Red, SIZE: null} becomes {COLOR: Red}, and no selected
                // variation gives an empty map.
                variationSelection.selectedAttributes = selected?.attributes.selectedValues()
                variation = selected
                product = loaded
            }.onFailure(errorReporter::showThrowable)
            // The cart (when signed in) gives the footer the quantity already in it.
            cartManager.getOrFetch()
        }
        // Re-keyed on product and variation, so picking another variation cancels any running
        // question load and starts one for the new variation. Nothing loads before the product
        // does.
        LaunchedEffect(product, variation) {
            product?.let { LoadQuestionsCoroutine(ProductDetailsQuestionsParentState(it, variation), questions).run() }
        }

        // A snapshot of this composition's product, which the sinks below close over.
        val loaded = product
        val eventSink: (ProductDetailsEvent) -> Unit = { event ->
            when (event) {
                is ProductDetailsEvent.OnClickAttribute -> if (loaded != null) {
                    // When no variation matches the picked value, the selection and the shown
                    // variation stay as they were, so the pick has no effect.
                    val match = variationSelection.matchVariation(event.attributeValue, loaded.variations)
                    val matched = match.variation
                    if (matched != null) {
                        variationSelection.selectedAttributes = matched.attributes.selectedValues()
                        variation = matched
                    }
                }
                // See all reviews opens the product's reviews list.
                ProductDetailsEvent.OnClickViewReviews ->
                    navigator?.goTo(
                        ReviewsScreen(
                            ProductDetailsScreen.TrackingInfo(),
                            // The product asked for, or (asked by generic id) the variation shown.
                            if (screen.isGenericId) variation?.id ?: screen.itemId else screen.itemId,
                        ),
                    )
                // A picture's tap opens the gallery at that picture.
                is ProductDetailsEvent.OnClickMedia ->
                    navigator?.goTo(GalleryScreen(event.mediaList, event.position, EventLocation.PDP))
                // The banner callout's CTA (drawn only when the callout names a replacement) opens
                // the replacement product's page.
                ProductDetailsEvent.OnClickBannerCalloutCta ->
                    variation?.bannerCallout?.replacementProductId?.let { replacement ->
                        navigator?.goTo(
                            ProductDetailsScreen(
                                replacement,
                                false,
                                ProductDetailsScreen.SourceTrackingInfo(EventLocation.PDP),
                                false,
                                screen.categoryTitle,
                                screen.categorySlug,
                            ),
                        )
                    }
                // The promo code callout's CTA opens its link.
                is ProductDetailsEvent.OnClickPromoCallout ->
                    navigator?.goTo(
                        StandardBrowserScreen(
                            url = event.promoCodeCallout.ctaUrl,
                            openAllLinksWithinBrowser = true,
                            title = event.promoCodeCallout.title,
                            showToolbarActions = true,
                            lockTitle = false,
                            needsAuth = false,
                        ),
                    )
                else -> Unit
            }
        }
        // The Loading state still carries the sink, but attribute picks do nothing there because
        // loaded is null.
        if (loaded == null) {
            return ProductDetailsUiState.Loading(eventSink)
        }

        val shown = variation
        // Null when no variation is shown or the cart has no value yet; the footer quantity is
        // then 0 and quantity changes are ignored.
        val cartItem = if (shown != null) cart.getValueOrNull()?.findItemInCart(shown.id) else null
        // Checked in order, so the first failing rule wins: a product that cannot be added to the
        // cart reports CannotAddToCart even when no variation is selected.
        val availability = when {
            !loaded.canBeAddedToCart -> Availability.CannotAddToCart
            shown == null -> Availability.InvalidProductAttributes
            !shown.availableOnBabylist -> Availability.Unavailable
            else -> Availability.Available
        }
        val footerSink: (ProductDetailsActionFooterScreen.Event) -> Unit = { event ->
            when (event) {
                // Ignored while no variation is shown; otherwise adds a single unit of the shown
                // variation.
                ProductDetailsActionFooterScreen.Event.AddToCartClicked -> if (shown != null) {
                    scope.updateCart { cartManager.addToCart(shown.id, 1, EventLocation.PDP) }
                }
                is ProductDetailsActionFooterScreen.Event.CartQuantityChanged -> if (cartItem != null) {
                    scope.updateCart {
                        // A quantity of 0 removes the line and reports the variation's price (0.0
                        // when unknown) and the quantity before removal; any other value replaces
                        // the quantity.
                        if (event.quantity == 0) {
                            cartManager.removeCartItem(
                                cartItem.uuid,
                                AnalyticsCartItem(shown?.priceDisplay?.priceDouble ?: 0.0, cartItem.quantity, cartItem.productId),
                                EventLocation.PDP,
                            )
                        } else {
                            cartManager.updateItemQuantity(cartItem.uuid, event.quantity, EventLocation.PDP)
                        }
                    }
                }
                ProductDetailsActionFooterScreen.Event.AddToBabylistClicked -> if (shown != null) {
                    // Raised before launching, so the very next state shows the footer as busy
                    // while the registry add runs.
                    footerLoadingState.value = true
                    scope.launch {
                        val added = registryAdd.addItemToRegistry(
                            AddItemSource.CATALOG,
                            DeepLinkParser.buildProductUrl(loaded, shown),
                            shown.id,
                            shown.images.firstOrNull()?.large,
                            true,
                            QuickAddLambda(registryAdd, loaded.brand, null, null),
                        )
                        // Loading is cleared before any result is shown, even when none came back.
                        footerLoadingState.value = false
                        // A null result shows nothing; otherwise the handler shows its result for
                        // the added item.
                        if (added != null) {
                            DirectAddToRegistryHandler.showResult(registryAdd, added, scope)
                        }
                    }
                }
                else -> Unit
            }
        }

        val questionsSink: (QuestionsEvent) -> Unit = { event ->
            when (event) {
                is QuestionsEvent.OnClickUpvote -> if (shown != null) {
                    // Raised synchronously so the questions section shows loading before the vote
                    // coroutine starts.
                    questions.loading.value = true
                    scope.launch { IncrementUpVotesCoroutine(questions, shown.id, event.id).run() }
                }
                // The search field and "Ask a question" open the question sheet for the variation.
                QuestionsEvent.SearchQuestions -> if (shown != null) {
                    navigator?.goTo(SubmitQuestionBottomSheetScreen("", shown.id))
                }
                else -> Unit
            }
        }
        // Null answers hide the questions section, with a count of 0 and an empty preview.
        val loadedQuestions = questions.answers.value

        val selected = variationSelection.selectedAttributes
        // Attribute types whose value list is null are dropped. A value is selected when it equals
        // the current selection for its type. It is available when any variation carrying it is
        // marked available, whatever that variation's other attributes: size M stays available if
        // only the red M variation is.
        val attributes = loaded.productAttributes.mapNotNull { (type, values) ->
            values?.let {
                Attribute(
                    title = stringResolver.getString(type.labelRes),
                    values = values.map { value ->
                        Attribute.Value(
                            underlyingValue = value,
                            selected = selected[type] == value,
                            available = loaded.variations.any { it.attributes[type] == value && it.availableOnBabylist },
                        )
                    }.toImmutableList(),
                )
            }
        }.toImmutableList()
        // Uses the shown variation's images when it has any, else the product's generic image
        // alone, or nothing if that is null too.
        val images = shown?.images?.takeIf { it.isNotEmpty() } ?: listOfNotNull(loaded.genericImageURL)
        // Images without a large URL are skipped but keep their position as index: for [a, b
        // without large, c] the media get indices 0 and 2.
        val media = images.mapIndexedNotNull { index, image ->
            image.large?.let { GalleryMedia.Image(it, index, loaded.name) }
        }.toImmutableList<GalleryMedia>()

        // Price and promo come from the shown variation, falling back to the product's. Sections
        // this presenter does not fill are passed as empty lists, null, false or Hidden.
        return ProductDetailsUiState.Success(
            name = loaded.name,
            brand = loaded.brand,
            rating = loaded.rating,
            reviewCount = loaded.reviewsCount,
            reviewable = loaded.isReviewable,
            priceAndPromo = (shown?.priceDisplay ?: loaded.priceDisplay).toItemGroup(withPromo = true),
            mediaCarouselList = media,
            infoRows = persistentListOf(),
            otherBuyingOptions = persistentListOf(),
            healthBannerState = null,
            attributes = attributes,
            promoCodeCallout = shown?.promoCodeCallout,
            aboutSection = ProductDetailsUiState.AboutSection(
                overview = ProductDetailsUiState.AboutSection.AboutSectionContent.Overview(
                    highlights = loaded.highlight,
                    description = loaded.description,
                    whatWeLove = loaded.summary,
                    expanded = false,
                ),
                details = loaded.specs?.let { ProductDetailsUiState.AboutSection.AboutSectionContent.Details(it, false) },
            ),
            relatedVideos = persistentListOf(),
            productLists = persistentListOf(),
            actionFooterState = ProductDetailsActionFooterScreen.State(
                isLoading = footerLoadingState.value,
                message = shown?.merchandisingMessage,
                availability = availability,
                cartQuantity = cartItem?.quantity ?: 0,
                maxCartQuantity = shown?.purchaseQuantityLimit ?: 0,
                babylistQuantity = 0,
                eventSink = footerSink,
            ),
            recentlyViewedItems = persistentListOf(),
            questionsState = ProductDetailsQuestionsScreen.State(
                loading = questions.loading.value,
                showQuestions = loadedQuestions != null,
                allQuestionsCount = loadedQuestions?.size ?: 0,
                previewQuestions = loadedQuestions.orEmpty().toImmutableList(),
                eventSink = questionsSink,
            ),
            relatedGuides = persistentListOf(),
            bannerState = BannerScreen.State(),
            relatedAssortmentsState = ProductDetailsRelatedAssortmentsScreen.ViewState.Hidden,
            bannerCallout = shown?.bannerCallout,
            quickAddLoading = false,
            eventSink = eventSink,
        )
    }

    /** The footer's loading dialog, up while a cart call runs. */
    private val footerLoadingState = mutableStateOf(false)

    /** Runs a cart call with the footer's loading dialog up; a failure is shown as an error. */
    private fun CoroutineScope.updateCart(call: suspend () -> Result<*>) {
        // The flag is raised inside the coroutine and lowered after the call, whether it succeeded
        // or failed; a failed Result is shown through the error reporter.
        launch {
            footerLoadingState.value = true
            call().onFailure(errorReporter::showThrowable)
            footerLoadingState.value = false
        }
    }

    /** A variation's attribute values, those it has a value for. */
    private fun Map<ProductAttributeValue.Type, ProductAttributeValue?>?.selectedValues() =
        orEmpty().mapNotNull { (type, value) -> value?.let { type to it } }.toMap()
}
