package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiReview
import unnamed.JsonKey

/**
 * Paging counts and the review list may all be null, so callers must handle a response without
 * them.
 */
data class ApiProductReviews(
  @JsonKey("page")
  val page: Int? = null,
  @JsonKey("page_count")
  val pageCount: Int? = null,
  @JsonKey("total_count")
  val totalCount: Int? = null,
  @JsonKey("reviews")
  val reviews: List<ApiReview>? = null,
)
