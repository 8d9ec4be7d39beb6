/*
 * Sealed row model for a reviews list: either a summary row carrying the review summary with its
 * filters, or one row per review.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.model.catalog.CatalogItemReview
import st.babyli.babylist.model.filter.CatalogReviewFilters
import st.babyli.babylist.service.response.CatalogItemReviewSummary

sealed class CatalogItemReviewsUIModel {
    class ReviewSummary(
        val summary: CatalogItemReviewSummary,
        val filters: CatalogReviewFilters
    ): CatalogItemReviewsUIModel()

    class Review(val review: CatalogItemReview): CatalogItemReviewsUIModel()
}
