/*
 * Models the sealed set of items that make up the home screen: header, summary, product rows, feed
 * cards, notices, guides and registry entries. Code that branches on HomeItem with an exhaustive
 * when must handle every subtype, so adding one breaks each such when until it gets a branch. Feed
 * cards share an id, a title and a type fixed by each subclass, while notices carry their own type
 * and derive a dismissal key from sponsor and type.
 */
package st.babyli.babylist.model.home

import androidx.compose.ui.graphics.Color
import st.babyli.babylist.api.model.ApiNoticeDisplayContext
import st.babyli.babylist.api.model.home.ApiHomeItemType
import st.babyli.babylist.model.Guide
import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.model.product.UniversalProduct
import st.babyli.babylist.model.registry.ExternalRegistry
import unnamed.NoticeImage
import unnamed.normalize

sealed interface HomeItem {

  /**
   * Every field has a default, so HomeHeader() builds a header with nothing set; days to go and
   * the counts since arrival are each null when not known.
   */
  data class HomeHeader(
    val isHavingMultipleBabies: Boolean = false,
    val daysToGo: Int? = null,
    val weeksSinceArrivalDate: Int? = null,
    val monthsSinceArrivalDate: Int? = null,
    val framedImageUrl: String? = null,
    val frameColor: Color? = null,
    val illustrationImageUrl: String? = null,
    val title: String? = null,
    val teaser: String? = null,
    val ctaText: String? = null,
    val ctaLink: String? = null,
  ) : HomeItem

  /**
   * The defaults describe an empty summary: zero counts, an empty title, no credit and no shower.
   * havingShower stays null until it has a value and is kept apart from hasShower.
   */
  data class HomeSummary(
    val dayZero: Boolean = false,
    val registryTitle: String = "",
    val itemsAddedCount: Int = 0,
    val checklistCompletionPercentage: Int = 0,
    val giftsPurchasedCount: Int = 0,
    val availableCredit: Float? = null,
    val hasShower: Boolean = false,
    val havingShower: Boolean? = null,
    val daysUntilSoonestShower: Int? = null,
  ) : HomeItem

  data class HomeProducts(
    val products: List<UniversalProduct>,
    val title: String,
    val categorySlug: String?,
  ) : HomeItem

  /**
   * Each subclass supplies type as a getter, not a constructor value, so type is left out of
   * equals, hashCode and copy in the data subclasses. teaser and cta default to null unless a
   * subclass overrides them.
   */
  sealed class HomeFeedItem : HomeItem {
    abstract val id: String
    abstract val title: String
    abstract val type: ApiHomeItemType
    open val teaser: String? = null
    open val cta: String? = null

    data class LinkAndTransferRegistryDayZero(
      override val id: String,
      override val title: String,
      override val teaser: String?,
      override val cta: String?,
    ) : HomeFeedItem() {
      override val type: ApiHomeItemType
        get() = ApiHomeItemType.LinkAndTransferDayZero
    }

    data class ShareExtension(
      override val id: String,
      override val title: String,
      override val teaser: String?,
      override val cta: String?
    ) : HomeFeedItem() {
      override val type: ApiHomeItemType
        get() = ApiHomeItemType.ShareExtension
    }

    data class TransferRegistry(
      override val id: String,
      override val title: String,
      override val teaser: String?,
      override val cta: String?,
    ) : HomeFeedItem() {
      override val type: ApiHomeItemType
        get() = ApiHomeItemType.RegistryHomeTransferRegistries
    }

    /**
     * These types implement HomeItem directly rather than HomeFeedItem, so they have no id, title
     * or type.
     */
    sealed interface ChooseYourAdventureItem : HomeItem {
      data class RegItems(
        val otherRegItemsCount: Int,
        val regItems: List<RegItem>,
      ) : ChooseYourAdventureItem {
        data class RegItem(
          val id: Int,
          val title: String?,
          val offers: List<ProductOffer>,
          val imageUrl: String?,
        )
      }

      data class ExternalRegistries(
        val externalRegistries: List<ExternalRegistry>,
      ) : ChooseYourAdventureItem

      data class ShareRegistry(
        val url: String?,
      ) : ChooseYourAdventureItem
    }

    /**
     * Stores and Brands each narrow storesOrBrands to their own element type, while code holding
     * an AddItems reads it as List<StoreOrBrand>. Neither overrides teaser or cta, so both stay
     * null.
     */
    sealed class AddItems : HomeFeedItem() {
      abstract val storesOrBrands: List<StoreOrBrand>

      data class Stores(
        override val id: String,
        override val title: String,
        override val storesOrBrands: List<StoreOrBrand.Store>,
      ) : AddItems() {
        override val type: ApiHomeItemType
          get() = ApiHomeItemType.AddItemsStores
      }

      data class Brands(
        override val id: String,
        override val title: String,
        override val storesOrBrands: List<StoreOrBrand.Brand>,
      ) : AddItems() {
        override val type: ApiHomeItemType
          get() = ApiHomeItemType.AddItemsBrands
      }
    }
  }

  data class HomeNotices(
    val notices: List<Notice>,
  ) : HomeItem {
    sealed interface Notice {
      val type: NoticeType
      val text: String?
      val url: String?
      val sponsor: String?
      val displayContexts: Set<ApiNoticeDisplayContext>
      /**
       * Two notices with the same type and sponsor get the same key, so dismissing one also covers
       * the other.
       */
      val dismissalKey: String
        get() {
          // The property is copied to a local so the null check can smart-cast it, because an
          // interface property cannot be smart-cast directly.
          val sponsor = sponsor
          // With sponsor "S" and type value "T", the key is normalized "S", an underscore, then
          // normalized "T". Without a sponsor, the key is the normalized type value alone.
          return if (sponsor != null) {
            "${sponsor.normalize()}_${type.value.normalize()}"
          } else {
            type.value.normalize()
          }
        }

      /**
       * Completed has no ctaText and yields null. The when has no else branch, so a new Notice
       * subtype will not compile until it gets a branch here.
       */
      fun ctaText(): String? = when (val notice = this) {
        is MultiStep -> notice.ctaText
        is OneStep -> notice.ctaText
        is Completed -> null
        is AllTasksCompleted -> notice.ctaText
      }

      data class AllTasksCompleted(
        override val type: NoticeType,
        override val text: String?,
        override val displayContexts: Set<ApiNoticeDisplayContext>,
        override val url: String? = null,
        val ctaText: String? = null,
        override val sponsor: String? = null,
      ) : Notice

      data class MultiStep(
        override val type: NoticeType,
        override val text: String?,
        override val displayContexts: Set<ApiNoticeDisplayContext>,
        override val url: String? = null,
        override val sponsor: String? = null,
        val stepsCompleted: Int,
        val stepsTotal: Int,
        val ctaText: String? = null,
      ) : Notice

      data class OneStep(
        override val type: NoticeType,
        override val text: String?,
        override val displayContexts: Set<ApiNoticeDisplayContext>,
        override val url: String? = null,
        override val sponsor: String? = null,
        val noticeAttributes: NoticeAttributes? = null,
        val image: NoticeImage? = null,
        val ctaText: String? = null,
      ) : Notice

      data class Completed(
        override val type: NoticeType,
        override val text: String?,
        override val displayContexts: Set<ApiNoticeDisplayContext>,
        override val url: String? = null,
        override val sponsor: String? = null,
        val noticeAttributes: NoticeAttributes? = null,
      ) : Notice
    }

    /**
     * Its sponsor is separate from Notice.sponsor, and dismissalKey reads only Notice.sponsor.
     */
    data class NoticeAttributes(
      val sponsor: String? = null,
      val isEligible: Boolean = false,
      val stateId: Int? = null,
      val insuranceId: Int? = null,
      val orderedBlhPump: Boolean = false,
    )
  }

  data class HomeGuides(
    val title: String?,
    val guides: List<Guide>,
  ) : HomeItem

  /** A registry item on the home; the loader marks its planner data with whether the registry list has filters applied. */
  data class HomeRegistryItem(
    val plannerData: PlannerData? = null,
  ) : HomeItem {
    /**
     * hasAnyFilters defaults to false, so PlannerData() means no filters are applied.
     */
    data class PlannerData(
      val hasAnyFilters: Boolean = false,
    )
  }

  /** In the debug menu's all-item-types list, the mark between the default items and the choose-your-adventure items. */
  data object HomeAllItems : HomeItem
}
