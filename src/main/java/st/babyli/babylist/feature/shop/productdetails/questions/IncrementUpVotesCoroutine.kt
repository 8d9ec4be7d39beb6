/*
 * Upvotes one question through the controller's repository, then updates the controller's shared
 * state: on success the question with the matching id gets its upvoteCount raised by one, and on
 * failure the error goes to the reporter.
 */
package st.babyli.babylist.feature.shop.productdetails.questions

// Upvotes a question and, on success, bumps its local upvote count.
class IncrementUpVotesCoroutine(
    private val controller: ProductQuestionsController,
    private val productId: Int,
    private val questionId: Int,
) {

    suspend fun run() {
        controller.repository.upvoteQuestion(productId, questionId)
            .onSuccess {
                // A null list stays null, and a question with a count of 4 becomes 5 only when its
                // id matches.
                controller.answers.value = controller.answers.value
                    ?.map {
                        if (it.id == questionId) {
                            it.copy(upvoteCount = it.upvoteCount + 1)
                        } else it
                    }
            }
            .onFailure { controller.errorReporter.showThrowable(it) }
        // Runs after either outcome, so the loading flag is cleared whether the upvote succeeded
        // or failed.
        controller.loading.value = false
    }
}
