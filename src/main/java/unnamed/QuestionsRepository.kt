package unnamed

/** Product questions: sends a question the user asks about a product. */
class QuestionsRepository(private val api: ProductQuestionsApi) {
    suspend fun submitQuestion(productId: Int, text: String): Result<Unit> =
        api.submitQuestion(productId, mapOf("text" to text))

    /** A product's questions, mapped to the catalog's questions. */
    suspend fun getQuestions(productId: Int, query: String?, answeredOnly: Boolean): Result<List<st.babyli.babylist.model.catalog.CatalogItemQuestion>> =
        api.getQuestions(productId, query, answeredOnly).map { ProductQuestionMapper.toCatalogQuestions(it) }

    suspend fun upvoteQuestion(productId: Int, questionId: Int): Result<Unit> =
        api.upvoteQuestion(productId, questionId)
}
