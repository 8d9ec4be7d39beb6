/*
 * Gson reads one page of product reviews along with the page and total counts; any missing field,
 * including reviews, stays null.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiReview
import com.google.gson.annotations.SerializedName

data class ApiProductReviews(
  @SerializedName("page")
  val page: Int? = null,
  @SerializedName("page_count")
  val pageCount: Int? = null,
  @SerializedName("total_count")
  val totalCount: Int? = null,
  @SerializedName("reviews")
  val reviews: List<ApiReview>? = null,
)
