package st.babyli.babylist.model.catalog

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import st.babyli.babylist.model.CatalogCategoryGuide

import unnamed.DeepLinkParser

/**
 * Model that represents a product category
 *
 * @param id                   Unique Category ID
 * @param isLeaf               Is this category a "leaf" of the category tree, i.e. does it have any
 *                             children?
 * @param children             If this is not a "leaf" of the category tree, this is the list of that
 *                             category's children
 * @param title                The name of the category
 * @param imageUrl             The thumbnail image URL
 * @param urlSlug              The slug for the URL, for example <base url>store/[url_slug]
 * @param guides               List of guides that are associated with this category.
 * @param teaser               callout text for category.
 */
@Parcelize
data class CatalogCategory(
        val id: Int,
        val isLeaf: Boolean = false,
        val children: List<CatalogCategory> = listOf(),
        val title: String,
        val teaser: Teaser? = null,
        val imageUrl: String? = null,
        val urlSlug: String = "",
        // redirect target used instead of url_slug when present
        val urlForRedirection: String? = null,
        val guides: List<CatalogCategoryGuide> = listOf()
) : Parcelable {
    /**
     * Computed from id, so it is left out of the parcel and rebuilt from the parceled id when
     * unparceled.
     */
    @IgnoredOnParcel
    val isHome = id == SHOP_HOME_ID

    val isFsaHsa: Boolean
        get() = id == FSA_HSA_CATEGORY_ID

    // There are a couple of items we don't want to display the star rating for
    val shouldDisplayRatingInLists: Boolean
        get() = (id != GIFT_CARD_CATEGORY_ID
                && id != HELP_AND_FAVOR_CATEGORY_ID
                && id != CASH_FUNDS_CATEGORY_ID)

    /**
     * Null when there is no teaser, not an empty string.
     */
    val teaserText: String?
        get() = teaser?.text

    // slug for URL with redirection changes
    fun slugWithRedirection(urlHelper: DeepLinkParser) =
            urlForRedirection?.let { urlHelper.extractStoreSlug(it) } ?: urlSlug

    // full URL with redirection changes
    fun urlWithRedirection(urlHelper: DeepLinkParser) =
            urlForRedirection
                    ?: ("${DeepLinkParser.baseUrl}store/${urlSlug}")

    /**
     * These IDs are matched only against id; a category with another id never gets these
     * behaviours.
     */
    companion object {
        // ID of the Shop home pseudo-category
        const val SHOP_HOME_ID = -1
        const val NEW_ARRIVALS_CATEGORY_ID = 251
        // Gift cards, help-and-favor and cash funds hide star ratings in lists.
        const val GIFT_CARD_CATEGORY_ID = 47
        const val HELP_AND_FAVOR_CATEGORY_ID = 12
        const val COMING_SOON_CATEGORY_ID = 278

        const val CASH_FUNDS_CATEGORY_ID = 252

        // isFsaHsa checks only the ID, never this slug.
        const val FSA_HSA_CATEGORY_SLUG = "fsa-hsa-eligible"
        const val FSA_HSA_CATEGORY_ID = 1144

        /** The catalog's top-level categories (each holding its children) of the last sync. */
        @Volatile
        var cachedCategories: List<CatalogCategory> = emptyList()
            private set

        fun cacheCategories(categories: List<CatalogCategory>) {
            cachedCategories = categories
        }
    }
}
