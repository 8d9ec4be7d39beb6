/*
 * Defines the parcelable Circuit screen for a bottom sheet that submits a question about a
 * variant, seeded with initialText. It also holds the sheet's state and the three events its UI
 * sends: text changes, submit and close.
 */
package st.babyli.babylist.feature.shop.productdetails.questions

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class SubmitQuestionBottomSheetScreen(
    val initialText: String,
    val variantId: Int
) : Screen {
    data class SubmitQuestionState(
        val questionText: String,
        val isSubmitEnabled: Boolean = true,
        val isLoading: Boolean,
        val errorMessage: String?,
        val eventSink: (Event) -> Unit
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data class QuestionChanged(val question: String) : Event
        data object Submit : Event
        data object Close : Event
    }
}
