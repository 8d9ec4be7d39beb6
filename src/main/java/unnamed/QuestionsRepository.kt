package unnamed

/** Product questions: sends a question the user asks about a product. */
class QuestionsRepository(private val api: ProductQuestionsApi) {
    suspend fun submitQuestion(productId: Int, text: String): Result<Unit> =
        api.submitQuestion(productId, mapOf("text" to text))
}
