/*
 * Maps a ShowerDateBottomSheetScreen to a new ShowerDateBottomSheetContent and returns null for
 * any other screen, so other factories can handle it.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ShowerDateBottomSheetPresenterFactory:
    Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            is ShowerDateBottomSheetScreen -> ShowerDateBottomSheetContent()
            else -> null
        }
    }

}
