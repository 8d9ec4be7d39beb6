package unnamed

import androidx.compose.runtime.Composable
import com.slack.circuit.foundation.rememberAnsweringNavigator as circuitAnsweringNavigator
import com.slack.circuit.runtime.GoToNavigator
import com.slack.circuit.runtime.screen.PopResult
import kotlin.reflect.KClass
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator

/**
 * Carries the result of a screen back to the presenter that opened it. The presenter makes the
 * answering navigator in its composition ([rememberAnsweringNavigator], with the handler for a
 * result of type [T]) and opens the screen later, from its event sink, with [goTo].
 */
class ResultChannel<T : PopResult> {
    private var answeringNavigator: GoToNavigator? = null

    @Composable
    fun rememberAnsweringNavigator(navigator: Navigator, resultType: KClass<T>, onResult: (T) -> Unit) {
        answeringNavigator = circuitAnsweringNavigator(navigator, resultType) { result -> onResult(result) }
    }

    /** Opens [screen] for a result; before the answering navigator is made, nothing opens. */
    fun goTo(screen: Screen) {
        answeringNavigator?.goTo(screen)
    }
}
