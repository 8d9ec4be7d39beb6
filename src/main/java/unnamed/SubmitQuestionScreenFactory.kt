/*
 * Connects the submit-question sheet to Circuit. The factory answers only for
 * SubmitQuestionBottomSheetScreen and hands the navigator and screen to a
 * SubmitQuestionSheetFactory.
 */
package unnamed

import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator

/** The Circuit presenter factory of the submit-question sheet. */
class SubmitQuestionScreenFactory(
    private val factory: SubmitQuestionSheetFactory
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        // Returning null lets Circuit try its other factories for any other screen.
        if (screen !is SubmitQuestionBottomSheetScreen) return null
        return factory.create(navigator, screen)
    }
}
