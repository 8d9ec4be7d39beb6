/*
 * Bundles a catalog item with its questions, recommendations, review summary and guides; questions
 * and summary may be null, while the two lists default to empty.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.model.CatalogCategoryGuide
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItemQuestion
import st.babyli.babylist.model.catalog.CatalogItemVariation
import st.babyli.babylist.model.catalog.ProductRecommendation
import st.babyli.babylist.service.response.CatalogItemReviewSummary

data class CatalogItemUIModel(
    val item: CatalogGenericItem,
    val questions: List<CatalogItemQuestion>? = null,
    val recommendations: List<ProductRecommendation> = emptyList(),
    val reviewSummary: CatalogItemReviewSummary? = null,
    val guides: List<CatalogCategoryGuide> = emptyList()
) {
    /**
     * Prefers the item's selected variation, else the first listed one; null when neither exists.
     */
    fun getSelectedVariation(): CatalogItemVariation? =
        item.selectedVariation ?: item.variations.firstOrNull()
}
