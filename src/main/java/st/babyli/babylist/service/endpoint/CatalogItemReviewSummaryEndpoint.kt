/*
 * Single-field data class that wraps a catalog item's review summary.
 */
package st.babyli.babylist.service.endpoint

import st.babyli.babylist.service.response.CatalogItemReviewSummary

data class CatalogItemReviewSummaryEndpoint(
  val summary: CatalogItemReviewSummary,
)
