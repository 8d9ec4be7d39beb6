package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The product questions endpoint: a question asked about a product, in its {"text": ...} body. */
interface ProductQuestionsApi {
    @POST("api/v2/products/{id}/questions")
    suspend fun submitQuestion(
        @Path("id") productId: Int,
        @Body request: Map<String, String>
    ): Result<Unit>
}
