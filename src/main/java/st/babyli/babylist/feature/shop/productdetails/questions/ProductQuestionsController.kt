/*
 * Holds the shared Compose state for a product's questions screen and the operations that act on
 * it. IncrementUpVotesCoroutine and LoadQuestionsCoroutine read and write its answers and loading
 * values directly. They also call fetchQuestions, which maps repository data into the screen's
 * Question and Answer models and reports any failure before returning null. sendVariationEvent
 * turns the parent's selected variation into an event passed to the navigator.
 */
package st.babyli.babylist.feature.shop.productdetails.questions

import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen.Answer
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen.Question
import unnamed.DeeplinkNavigator as ActivityIntentProvider
import unnamed.DateFormatter
import unnamed.ErrorReporter
import unnamed.ProductDetailsQuestionsParentState
import unnamed.ProductVariationEvent
import unnamed.QuestionsRepository
import androidx.compose.runtime.mutableStateOf as mutableValueOf
import kotlinx.collections.immutable.toImmutableList as toReadOnlyList

class ProductQuestionsController(
    val screen: ProductDetailsQuestionsScreen,
    val repository: QuestionsRepository,
    val errorReporter: ErrorReporter,
    val eventSender: ActivityIntentProvider,
) {

    /**
     * Null until a load succeeds, and a failed fetch through LoadQuestionsCoroutine sets it back
     * to null.
     */
    val answers = mutableValueOf<List<Question>?>(null)
    val loading = mutableValueOf(false)

    interface Factory {

        fun create(screen: ProductDetailsQuestionsScreen): ProductQuestionsController
    }

    // Only failures of the mapping are caught; the repository reports its own errors through the Result.
    suspend fun fetchQuestions(productId: Int): List<Question>? {
        val result = repository.getQuestions(productId, null, false).mapCatching { questions ->
            questions.map {
                val answers = it.answers.map { answer ->
                    Answer(
                        text = answer.text,
                        dateString = DateFormatter.format(
                            6,
                            answer.createdAt
                        ),
                        userNickname = answer.user.nickName ?: ""
                    )
                }.toReadOnlyList()
                // Unlike each answer, the question's nickname is passed on without an empty-string
                // default.
                Question(
                    id = it.id,
                    productId = productId,
                    text = it.text,
                    dateString = DateFormatter.format(
                        6,
                        it.createdAt
                    ),
                    upvoteCount = it.upVotes,
                    userNickname = it.user.nickName,
                    answers = answers
                )
            }
        }
        // Every failure is shown to the user here, so callers only receive null and need not
        // report it again.
        result.exceptionOrNull()?.let { errorReporter.showThrowable(it) }
        return result.getOrNull()
    }

    fun sendVariationEvent(
        parent: ProductDetailsQuestionsParentState,
        isSelected: Boolean
    ) {
        // Does nothing when the parent has no selected variation.
        parent.variation?.let {
            // The event carries the id of the catalog item built from the variation and the parent
            // item, not the variation's own id.
            val wishListItem = it.asCatalogItem(parent.item)
            val event = ProductVariationEvent(
                wishListItem.id,
                screen,
                isSelected
            )
            eventSender.launchDestination(event, null)
        }
    }
}
