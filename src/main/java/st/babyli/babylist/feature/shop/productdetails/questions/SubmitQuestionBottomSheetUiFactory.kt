/*
 * Gives Circuit the UI for SubmitQuestionBottomSheetScreen, binding its state to
 * SubmitQuestionBottomSheetUi.
 */
package st.babyli.babylist.feature.shop.productdetails.questions

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen.SubmitQuestionState

class SubmitQuestionBottomSheetUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        // Returning null lets Circuit ask other factories for screens this one does not handle.
        if (screen !is SubmitQuestionBottomSheetScreen) return null

        return ui<SubmitQuestionState> { state, modifier -> SubmitQuestionBottomSheetUi(modifier, state) }
    }
}
