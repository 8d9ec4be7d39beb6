/*
 * Shows the submit-question screen for the given product and question inside the fragment's
 * circuit, with a callback that dismisses the fragment.
 */
package unnamed

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen

@Composable
fun SubmitQuestionSheetContent(fragment: SubmitQuestionBottomSheetDialogFragment, productId: String, questionId: Int) {
    fragment.blCircuit.Content(
        fragment,
        SubmitQuestionBottomSheetScreen(productId, questionId),
        { fragment.dismiss() },
    )
}
