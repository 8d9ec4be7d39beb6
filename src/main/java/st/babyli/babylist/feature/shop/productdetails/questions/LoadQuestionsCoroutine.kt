package st.babyli.babylist.feature.shop.productdetails.questions

import unnamed.ProductDetailsQuestionsParentState

// Loads the questions of the selected variation into the controller's state.
class LoadQuestionsCoroutine(
    private val request: ProductDetailsQuestionsParentState,
    private val controller: ProductQuestionsController,
) {

    suspend fun run() {
        val variation = request.variation ?: return
        // Nothing loads without a variation; a failed fetch stores null, replacing questions
        // already shown.
        controller.answers.value = controller.fetchQuestions(variation.id)
    }
}
