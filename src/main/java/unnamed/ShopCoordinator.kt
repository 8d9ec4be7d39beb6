package unnamed

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsFragment
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.ui.activity.CatalogActivity

/**
 * Opens the shop's pages in the catalog activity: the shop home, a category (given, or found by
 * its URL slug in the catalog) and a product page. The activity sets [listener] and [scope] before
 * the first page is opened.
 */
class ShopCoordinator(
    private val categories: CategoriesFetcher,
    val catalogUrlParser: DeepLinkParser,
    val featureFlags: FeatureFlagsRepo,
) {
    /**
     * The page a catalog intent asks for, under its "destination" extra.
     */
    enum class Destination {
        HOME,
        CATEGORY,
        PRODUCT_TYPES,
        MAIN_PRODUCT,
        PRODUCT_IN_SHOP,
        SEARCH,
    }

    lateinit var listener: CatalogActivity
    lateinit var scope: CoroutineScope

    /**
     * The shop home is the category listing with no category: the catalog's root categories.
     */
    fun showHome(from: AnalyticsEvents.EventLocation) {
        listener.showFragment(
            CatalogCategoryFragment().apply {
                arguments = bundleOf("from" to from)
            },
        )
    }

    /**
     * A category with subcategories lists them; a leaf has none, so its products show in the
     * catalog's product list (the catalog fragment opens a leaf it is given with its slug there).
     */
    fun showCategory(category: CatalogCategory, from: AnalyticsEvents.EventLocation) {
        listener.showFragment(
            (if (category.isLeaf) CatalogFragment() else CatalogCategoryFragment()).apply {
                arguments = bundleOf("category" to category, "slug" to category.urlSlug, "from" to from)
            },
        )
    }

    /**
     * Looks the slug up in the catalog's category tree; a slug that names none, or a catalog that
     * fails to load, shows the shop home instead.
     */
    fun showCategoryBySlug(from: AnalyticsEvents.EventLocation, slug: String) {
        scope.launch {
            val category = categories.getOrFetch().getOrNull()?.let { findBySlug(it, slug) }
            if (category != null) {
                showCategory(category, from)
            } else {
                showHome(from)
            }
        }
    }

    private fun findBySlug(categories: List<CatalogCategory>, slug: String): CatalogCategory? =
        categories.firstNotNullOfOrNull { category ->
            category.takeIf { it.urlSlug == slug } ?: findBySlug(category.children, slug)
        }

    /**
     * @param openToReviews the link pointed at the product's reviews; the product page does not
     *   read this argument yet.
     * @param openToReviewSubmission the link asked to write a review.
     */
    fun showProduct(
        itemId: Int,
        sourceTrackingInfo: ProductDetailsScreen.SourceTrackingInfo,
        openToReviews: Boolean,
        openToReviewSubmission: Boolean,
    ) {
        listener.showFragment(
            ProductDetailsFragment().apply {
                arguments = bundleOf(
                    "itemId" to itemId,
                    "sourceTrackingInfo" to sourceTrackingInfo,
                    "openToReviews" to openToReviews,
                    "openToReviewSubmission" to openToReviewSubmission,
                )
            },
        )
    }
}
