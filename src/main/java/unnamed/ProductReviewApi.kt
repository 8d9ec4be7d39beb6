/*
 * Declares Retrofit suspend endpoints for a product's reviews: listing with arbitrary query
 * parameters, summary, media, posting a review, and upvoting or flagging one review.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.QueryMap
import st.babyli.babylist.api.request.ProductReviewRequest
import st.babyli.babylist.api.response.ProductReviewSummaryResponse
import st.babyli.babylist.api.response.ProductReviewsWithMediaResponse
import st.babyli.babylist.api.response.ProductsReviewsResponse
import st.babyli.babylist.api.response.ReviewUpvoteResponse

interface ProductReviewApi {
    /**
     * Each params entry is appended as a query parameter, e.g. mapOf("page" to "2") adds ?page=2;
     * productId fills {id}.
     */
    @GET("api/v2/products/{id}/reviews")
    suspend fun getProductReviews(
        @Path("id") productId: Int,
        @QueryMap params: Map<String, String>
    ): Result<ProductsReviewsResponse>

    @GET("api/v2/products/{id}/reviews/summary")
    suspend fun getReviewSummary(@Path("id") productId: Int): Result<ProductReviewSummaryResponse>

    @POST("api/v2/products/{product_id}/reviews")
    suspend fun postReview(
        @Path("product_id") productId: Int,
        @Body request:  ProductReviewRequest
    ): Result<Unit>

    /**
     * Both identifiers are required, because the review is addressed under its product.
     */
    @POST("api/v2/products/{productId}/reviews/{reviewId}/voteup")
    suspend fun voteUpReview(
        @Path("productId") productId: Int,
        @Path("reviewId") reviewId: Int
    ): Result<ReviewUpvoteResponse>

    @POST("api/v2/products/{productId}/reviews/{reviewId}/flag")
    suspend fun flagReview(
        @Path("productId") productId: Int,
        @Path("reviewId") reviewId: Int
    ): Result<Unit>

    @GET("api/v2/products/{id}/reviews/media")
    suspend fun getReviewsWithMedia(
        @Path("id") productId: Int
    ): Result<ProductReviewsWithMediaResponse>
}
