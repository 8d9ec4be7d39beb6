package unnamed

import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetPresenter
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen
import com.slack.circuit.runtime.Navigator

/** Builds the submit-question sheet's presenter for the navigator and screen it runs on. */
fun interface SubmitQuestionSheetFactory {
    fun create(navigator: Navigator, screen: SubmitQuestionBottomSheetScreen): SubmitQuestionBottomSheetPresenter
}
