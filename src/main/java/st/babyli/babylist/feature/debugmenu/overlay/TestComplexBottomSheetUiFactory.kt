/*
 * Creates a new TestComplexBottomSheetUi for the complex screen and null for every other screen,
 * leaving those to other factories.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class TestComplexBottomSheetUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        is TestComplexBottomSheetScreen -> TestComplexBottomSheetUi()
        else -> null
    }
}
