/*
 * Gives Circuit a presenter only for ShowerDateBottomSheetScreen, built by presenterFactory from
 * the navigator and the screen. Any other screen gets null, so it isn't handled here.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.Navigator

class ShowerDateScreenFactory(
  val presenterFactory: ShowerDateSheetFactory,
) : com.slack.circuit.runtime.presenter.Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is ShowerDateBottomSheetScreen -> presenterFactory.create(
                navigator,
                screen,
            )

            else -> null
        }
    }
}
