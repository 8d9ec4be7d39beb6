/*
 * Defines the Circuit navigation key for a product detail page, plus the state and event types the
 * page exchanges. The key is Parcelable, so its item id, flags and nested SourceTrackingInfo
 * travel with navigation and survive saved state. The page is in either Loading or Success, and
 * both carry an eventSink, so user actions flow back as ProductDetailsEvent values passed to that
 * sink. Recommendation events pair a Product with the ProductList it came from, so the list's
 * details stay attached to each click, quick add or impression.
 */
package st.babyli.babylist.feature.shop.productdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.gallery.GalleryMedia
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen
import st.babyli.babylist.feature.shop.productdetails.assortments.ProductDetailsRelatedAssortmentsScreen
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen
import st.babyli.babylist.model.BannerCallout
import st.babyli.babylist.model.PromoCodeCallout
import st.babyli.babylist.model.RecentlyViewedItem
import st.babyli.babylist.model.catalog.ProductAttributeValue
import st.babyli.babylist.model.catalog.RelatedGuide
import unnamed.AnalyticsEvents.AdPlacement
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.EventType
import kotlinx.collections.immutable.ImmutableList
import unnamed.PriceAndPromo
import unnamed.ProductTileBadge
import com.slack.circuit.runtime.screen.Screen
import unnamed.TrackingItem
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

/**
 * Screen for product details.
 *
 * @param itemId id of the product to display
 * @param categoryTitle category title of product if known
 * @param categorySlug category slug of product if known
 */
@Parcelize
data class ProductDetailsScreen(
  val itemId: Int,
  val isGenericId: Boolean,
  val sourceTrackingInfo: SourceTrackingInfo,
  val openToReviewSubmission: Boolean,
  val categoryTitle: String?,
  val categorySlug: String?,
) : Screen {

  /**
   * The defaults describe a plain product click: trackProductClicked is true, eventType is
   * PRODUCT_CLICK, and every position, search and sponsorship field is null. For example,
   * SourceTrackingInfo(fromLocation = loc) yields a click with no list position or search context,
   * so callers set only the fields that apply.
   */
  @Parcelize
  data class SourceTrackingInfo(
    val fromLocation: EventLocation,
    val trackProductClicked: Boolean = true,
    val eventType: EventType? = EventType.PRODUCT_CLICK,
    val positionInList: Int? = null,
    val searchId: String? = null,
    val searchPreviewIds: String? = null,
    val sponsoredItemTracking: TrackingItem? = null,
    val adServerPlacementType: AdPlacement? = null,
    val searchTerm: String? = null,
    val searchTermNormalized: String? = null,
  ) : Parcelable

  /**
   * Not Parcelable, unlike its siblings, so it lives only in UI state and is never passed through
   * navigation.
   */
  data class Attribute(
    val title: String,
    val values: ImmutableList<Value>,
  ) {
    /**
     * selected and available are separate flags, so a value can be chosen yet unavailable, or
     * available but unselected.
     */
    data class Value(
      val underlyingValue: ProductAttributeValue,
      val selected: Boolean,
      val available: Boolean,
    )
  }

  @Parcelize
  data class TrackingInfo(
    val catalogCategoryName: String?,
    val eventLocation: EventLocation,
  ) : Parcelable {
    /**
     * The no-argument form uses eventLocation PDP and a null category name, so TrackingInfo()
     * means tracking from this page with no known category.
     */
    constructor() : this(eventLocation = EventLocation.PDP, catalogCategoryName = null)
  }

  sealed interface ProductDetailsEvent : CircuitUiEvent {
    data class OnClickLink(val url: String) : ProductDetailsEvent
    data class OnClickAttribute(val attributeValue: ProductAttributeValue) : ProductDetailsEvent
    /**
     * Carrying the whole ProductList gives the handler its title, carouselPosition and
     * recommenderModelVersion along with the product.
     */
    data class OnClickRecommendedProduct(
      val product: ProductDetailsUiState.Product,
      val productList: ProductDetailsUiState.ProductList,
    ) : ProductDetailsEvent
    data class OnQuickAddRecommendedProduct(
      val product: ProductDetailsUiState.Product,
      val productList: ProductDetailsUiState.ProductList,
    ) : ProductDetailsEvent
    /**
     * Sends the content object itself, including its current expanded value, rather than an
     * identifier.
     */
    data class OnToggleExpandableText(val expandableText: ProductDetailsUiState.AboutSection.AboutSectionContent) : ProductDetailsEvent
    data class OnClickInfoRow(val infoRow: ProductDetailsUiState.InfoRow) : ProductDetailsEvent
    /**
     * The position is sent together with the full media list rather than a single media item.
     */
    data class OnClickMedia(val position: Int, val mediaList: List<GalleryMedia>) : ProductDetailsEvent
    data class OnClickGuide(val guide: RelatedGuide) : ProductDetailsEvent
    /**
     * The data objects here carry no payload, so each one is a single shared instance that is
     * compared by identity.
     */
    data object OnClickWriteReview : ProductDetailsEvent
    data object OnClickViewReviews : ProductDetailsEvent
    data object OnClickBrand : ProductDetailsEvent
    data object OnClickBannerCalloutCta : ProductDetailsEvent
    data object OnRecentlyViewedCarouselViewed : ProductDetailsEvent
    data class OnRecommendedProductViewed(
      val product: ProductDetailsUiState.Product,
      val productList: ProductDetailsUiState.ProductList,
    ) : ProductDetailsEvent
    data class OnClickPromoCallout(val promoCodeCallout: PromoCodeCallout) : ProductDetailsEvent
  }

  /**
   * AboutSection, InfoRow, Product and the other nested types live here but do not implement this
   * interface, so Success and Loading are the only states a when over it must cover.
   */
  sealed interface ProductDetailsUiState : CircuitUiState {
    /**
     * The nullable fields and the lists, which may be empty, hold optional parts of the page,
     * while child parts reuse the state types of other screens. quickAddLoading is a single flag
     * for the whole page, not one per product.
     */
    data class Success(
      val name: String,
      val brand: String?,
      val rating: Double,
      val reviewCount: Int,
      val reviewable: Boolean,
      val priceAndPromo: PriceAndPromo,
      val mediaCarouselList: ImmutableList<GalleryMedia>,
      val infoRows: ImmutableList<InfoRow>,
      val otherBuyingOptions: ImmutableList<OtherBuyingOption>,
      val healthBannerState: HealthBannerScreen.State?,
      val attributes: ImmutableList<Attribute>,
      val promoCodeCallout: PromoCodeCallout?,
      val aboutSection: AboutSection?,
      val relatedVideos: ImmutableList<GalleryMedia.Video>,
      val productLists: ImmutableList<ProductList>,
      val actionFooterState: ProductDetailsActionFooterScreen.State,
      val recentlyViewedItems: ImmutableList<RecentlyViewedItem>,
      val questionsState: ProductDetailsQuestionsScreen.State,
      val relatedGuides: ImmutableList<RelatedGuide>,
      val bannerState: BannerScreen.State,
      val relatedAssortmentsState: ProductDetailsRelatedAssortmentsScreen.ViewState,
      val bannerCallout: BannerCallout?,
      val quickAddLoading: Boolean,
      val eventSink: (ProductDetailsEvent) -> Unit,
    ) : ProductDetailsUiState

    data class AboutSection(
      val overview: AboutSectionContent.Overview?,
      val details: AboutSectionContent.Details?,
    ) {
      /**
       * expanded is declared on the interface so code can read it from either Overview or Details
       * without knowing which one it has.
       */
      sealed interface AboutSectionContent {
        val expanded: Boolean

        data class Overview(
          val highlights: String?,
          val description: String?,
          val whatWeLove: String?,
          override val expanded: Boolean,
        ) : AboutSectionContent
        data class Details(
          val text: String,
          override val expanded: Boolean,
        ) : AboutSectionContent
      }
    }

    /**
     * Each subtype holds only display text; the subtype itself names the kind of row, so a handler
     * of OnClickInfoRow can branch on it.
     */
    sealed interface InfoRow {
      val text: String

      data class FreeShippingReturns(override val text: String) : InfoRow
      data class ExtendedDeliveryTime(override val text: String) : InfoRow
      data class ShippingSurcharge(override val text: String) : InfoRow
      data class SplitShipments(override val text: String) : InfoRow
      data class FsaHsa(override val text: String) : InfoRow
    }

    /**
     * Loading also holds an eventSink, so events can be sent before content arrives.
     */
    data class Loading(val eventSink: (ProductDetailsEvent) -> Unit) : ProductDetailsUiState

    data class OtherBuyingOption(
      val displayText: String,
      val iconResId: Int,
      val url: String,
    )

    /**
     * priceAndPromo is nullable but has no default and must be passed explicitly; url, inRegistry,
     * badge and productOptionsCta fall back to null, false, null and null.
     */
    data class Product(
      val id: Int,
      val imageUrl: String,
      val title: String,
      val brand: String,
      val rating: Double,
      val reviewCount: Int,
      val url: String? = null,
      val inRegistry: Boolean = false,
      val priceAndPromo: PriceAndPromo?,
      val badge: ProductTileBadge? = null,
      val productOptionsCta: String? = null,
    )

    /**
     * link is nullable, so a list may have no link of its own.
     */
    data class ProductList(
      val title: String,
      val link: String?,
      val carouselPosition: Int,
      val recommenderModelVersion: String,
      val products: ImmutableList<Product>,
    )
  }
}
