/*
 * Submits a question from SubmitScreen: the trimmed productId text, ending in "?", is sent with
 * screen.itemId. Either outcome clears isSubmitting; success pops with QuestionSubmitted, failure
 * goes to errorReporter.
 */
package st.babyli.babylist.feature.shop.productdetails.questions

import androidx.compose.runtime.MutableState
import unnamed.QuestionSubmitted

suspend fun SubmitScreen.QuestionSubmitAction(
    productId: String,
    isSubmitting: MutableState<Boolean>,
) {
    // Trimming first means "  Fits  " is sent as "Fits?" with no space before the mark.
    val query = productId.trim()
    // Questions are always sent with a trailing question mark
    val contr = if (!query.endsWith("?")) "$query?" else query
    repository.submitQuestion(screen.itemId, contr)
        .onSuccess {
            isSubmitting.value = false
            navigator.pop(QuestionSubmitted)
        }
        .onFailure { error ->
            isSubmitting.value = false
            errorReporter.report(error)
        }
}
