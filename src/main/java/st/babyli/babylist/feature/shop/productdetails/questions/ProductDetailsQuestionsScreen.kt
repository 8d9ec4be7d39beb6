/*
 * Defines the parcelable Circuit screen for a product's questions section, keyed by tracking info.
 * It also holds the events its UI can send, the UI state, and the question and answer rows it
 * shows. The State defaults describe a non-loading section with questions shown, no questions, and
 * an event sink that ignores events.
 */
package st.babyli.babylist.feature.shop.productdetails.questions

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ProductDetailsQuestionsScreen(
    val trackingInfo: ProductDetailsScreen.TrackingInfo
) : Screen {
    sealed interface QuestionsEvent {
        data object ViewQuestions : QuestionsEvent
        data object SearchQuestions : QuestionsEvent
        data class OnClickUpvote(val id: Int) : QuestionsEvent
        data class OnClickLink(val url: String): QuestionsEvent
    }

    data class State(
        val loading: Boolean = false,
        val showQuestions: Boolean = true,
        val allQuestionsCount: Int = 0,
        val previewQuestions: ImmutableList<Question> = persistentListOf(),
        val eventSink: (QuestionsEvent) -> Unit = { }
    ) : CircuitUiState

    /**
     * userNickname may be null on a question but is required on each answer.
     */
    data class Question(
        val id: Int,
        val productId: Int,
        val text: String,
        val dateString: String,
        val upvoteCount: Int,
        val userNickname: String?,
        val answers: ImmutableList<Answer>
    )

    data class Answer(
        val text: String,
        val dateString: String,
        val userNickname: String
    )
}
