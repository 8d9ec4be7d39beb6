package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Query
import st.babyli.babylist.api.response.ProductQuestionsResponse
import retrofit2.http.POST
import retrofit2.http.Path

/** The product questions endpoint: a question asked about a product, in its {"text": ...} body. */
interface ProductQuestionsApi {
    @POST("api/v2/products/{id}/questions")
    suspend fun submitQuestion(
        @Path("id") productId: Int,
        @Body request: Map<String, String>
    ): Result<Unit>

    /** A product's questions with their answers, those matching [query] when it is given. */
    @GET("api/v2/products/{id}/questions")
    suspend fun getQuestions(
        @Path("id") productId: Int,
        @Query("q") query: String?,
        @Query("answered_only") answeredOnly: Boolean,
    ): Result<ProductQuestionsResponse>

    /** One helpful vote for a product's question. */
    @POST("api/v2/products/{productId}/questions/{questionId}/voteup")
    suspend fun upvoteQuestion(
        @Path("productId") productId: Int,
        @Path("questionId") questionId: Int,
    ): Result<Unit>
}
