/*
 * Builds the state for the question bottom sheet from three remembered Compose values: the
 * question text, a loading flag and an error message. The same MutableState objects are handed to
 * SubmitQuestionHandler together with the presenter and the composition's coroutine scope, so the
 * event path and this method share one copy of the state. submit runs the repository call in that
 * scope. It flips the loading flag around the call and stores any failure message, which the next
 * composition reads back into SubmitQuestionState.
 */
package st.babyli.babylist.feature.shop.productdetails.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import unnamed.SubmitQuestionHandler
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen.SubmitQuestionState
import unnamed.ErrorReporter
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.Navigator
import unnamed.QuestionsRepository
import unnamed.StringResolver

class SubmitQuestionBottomSheetPresenter(
    val navigator: Navigator,
    private val screen: SubmitQuestionBottomSheetScreen,
    val stringResolver: StringResolver?,
    private val analytics: EventTracker,
    private val repository: QuestionsRepository,
    private val errorReporter: ErrorReporter
) : Presenter<SubmitQuestionState> {
    @Composable
    override fun present(): SubmitQuestionState {
        val scope = rememberCoroutineScope()
        // The block runs only when this composition first enters, so the initial text is read
        // once. For example, " Does it fold " trims to "Does it fold" and becomes "Does it fold?".
        val questionTextState = remember {
            val prePopulated = screen.initialText.trim()
            // The question always ends with a question mark
            val finalText = if (prePopulated.endsWith("?")) {
                prePopulated
            } else {
                "$prePopulated?"
            }
            mutableStateOf(finalText)
        }
        val isLoadingState = remember { mutableStateOf(false) }
        val errorState = remember { mutableStateOf<String?>(null) }

        // Edits clear the error; Submit sends the trimmed question when it has 15 characters or
        // more, else shows why it was not sent.
        val handler = remember(scope) { SubmitQuestionHandler(this, scope, questionTextState, errorState, isLoadingState) }
        // The lambda is rebuilt on each composition. It always forwards to the same remembered
        // handler, which is replaced only if the scope changes.
        val eventSink: (SubmitQuestionBottomSheetScreen.Event) -> Unit = { event -> handler.invoke(event) }

        // Reading each .value here subscribes the composition, so any write from the handler or
        // from submit produces a fresh state.
        return SubmitQuestionState(
            questionText = questionTextState.value,
            errorMessage = errorState.value,
            eventSink = eventSink,
            isLoading = isLoadingState.value
        )
    }

    /** Sends [question]; a refusal keeps the sheet open with the server's message, else it closes. */
    fun submit(scope: CoroutineScope, question: String, isLoadingState: MutableState<Boolean>, errorState: MutableState<String?>) {
        scope.launch {
            isLoadingState.value = true
            // A success yields null from exceptionOrNull, which clears any earlier error. A
            // failure is turned into its display message through the error reporter.
            errorState.value = repository.submitQuestion(screen.variantId, question).exceptionOrNull()?.let { with(errorReporter) { it.toErrorState().message } }
            isLoadingState.value = false
            // The loading flag is reset first, so the spinner is gone whether the sheet closes or
            // stays open showing the message.
            if (errorState.value == null) {
                navigator.pop()
            }
        }
    }
}
