package st.babyli.babylist.feature.shop.productdetails.questions

import kotlinx.parcelize.Parcelize
import unnamed.ReviewFilterBase
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class SubmitQuestionBottomSheetScreen(
    val initialText: String,
    val variantId: Int
) : Screen {
    /**
     * isLoading and errorMessage have no defaults, so every State must set them; only
     * isSubmitEnabled defaults, to true.
     */
    data class State(
        val questionText: String,
        val isSubmitEnabled: Boolean = true,
        val isLoading: Boolean,
        val errorMessage: String?,
        val eventSink: (SubmitQuestionEvent) -> Unit
    ) : UiState

    sealed interface SubmitQuestionEvent : ReviewFilterBase {
        data class QuestionTextChanged(val text: String) : SubmitQuestionEvent
        data object Submit : SubmitQuestionEvent
        data object Close : SubmitQuestionEvent
    }
}
