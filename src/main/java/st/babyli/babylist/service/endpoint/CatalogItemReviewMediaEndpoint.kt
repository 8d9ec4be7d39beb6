/*
 * Holds the list of catalog item reviews as one immutable response value.
 */
package st.babyli.babylist.service.endpoint

import st.babyli.babylist.model.catalog.CatalogItemReview

data class CatalogItemReviewMediaEndpoint (val productReviews: List<CatalogItemReview>)
