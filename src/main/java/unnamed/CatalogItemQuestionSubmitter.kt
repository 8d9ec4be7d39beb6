/*
 * Runs a vote on a catalog question as a suspending block. It sends the product id, converted to
 * an int, and the question id to the holder's vote listener. Either outcome dismisses the
 * keyboard, and only success switches the row to its voted state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.catalog.CatalogItemQuestion

internal class CatalogItemQuestionSubmitter(
    private val owner: CatalogQuestionsAdapter.QuestionViewHolder,
    private val question: CatalogItemQuestion
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = owner.voteListener.vote(IntHelper.toIntValue(question.productId), question.id)

        result.onSuccess {
            TextInputHelper.dismissKeyboardSafely(owner.binding.root.context)
            owner.bindVotedState(question)
        }

        // On failure the row is left as it was, apart from hiding the keyboard.
        result.onFailure {
            TextInputHelper.dismissKeyboardSafely(owner.binding.root.context)
        }
    }

}
