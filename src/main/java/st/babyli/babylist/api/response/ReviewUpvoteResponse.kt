/*
 * Returns the review, read from the review key, as the response to an upvote.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiReview
import com.google.gson.annotations.SerializedName

data class ReviewUpvoteResponse(
  @SerializedName("review")
  val review: ApiReview? = null,
)
