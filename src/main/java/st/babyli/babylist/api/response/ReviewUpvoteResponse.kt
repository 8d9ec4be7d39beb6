package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiReview
import unnamed.z0f

/**
 * The review defaults to null, so callers must check it before reading.
 */
data class ReviewUpvoteResponse(
  @z0f("review")
  val review: ApiReview? = null,
)
