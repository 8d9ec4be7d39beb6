package st.babyli.babylist.feature.shop.productdetails.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen.SubmitQuestionState
import unnamed.ErrorReporter
import st.babyli.babylist.utility.EventTracker
import unnamed.Navigator
import unnamed.QuestionsRepository
import unnamed.StringResolver

/**
 * Presenter for the question sheet. The submit call's result doubles as the error message, so null
 * means the question was accepted.
 */
class SubmitQuestionBottomSheetPresenter(
    private val navigator: Navigator,
    private val screen: SubmitQuestionBottomSheetScreen,
    private val stringResolver: StringResolver?,
    private val analytics: EventTracker,
    private val repository: QuestionsRepository,
    private val errorReporter: ErrorReporter
) : Presenter<SubmitQuestionState> {
    @Composable
    override fun present(): SubmitQuestionState {
        val scope = rememberCoroutineScope()
        // Computed once and remembered, so later edits are not reformatted. The prefilled text is
        // trimmed and gets "?" unless it already ends with one: "  Is it washable " becomes "Is it
        // washable?"; an empty initialText becomes "?".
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

        val eventSink: (SubmitQuestionBottomSheetScreen.Event) -> Unit = { event ->
            when (event) {
                is SubmitQuestionBottomSheetScreen.Event.QuestionChanged -> {
                    // User edits are stored as typed, with no trimming or "?" rule.
                    questionTextState.value = event.question
                }
                SubmitQuestionBottomSheetScreen.Event.Close -> {
                    navigator.pop()
                }
                SubmitQuestionBottomSheetScreen.Event.Submit -> {
                    // Runs in the composition's scope, so leaving the screen cancels a pending
                    // submit.
                    scope.launch {
                        isLoadingState.value = true
                        // A non-null result stays in state and keeps the sheet open; only a null
                        // result leads to the pop below.
                        errorState.value = repository.submitQuestion(screen.variantId, questionTextState.value).exceptionOrNull()?.let { with(errorReporter) { it.toErrorState().message } }
                        isLoadingState.value = false
                        if (errorState.value == null) {
                            navigator.pop()
                        }
                    }
                }
            }
        }

        return SubmitQuestionState(
            questionText = questionTextState.value,
            errorMessage = errorState.value,
            eventSink = eventSink,
            isLoading = isLoadingState.value
        )
    }
}
