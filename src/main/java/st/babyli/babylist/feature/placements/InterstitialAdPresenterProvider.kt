/*
 * Tells Circuit to build an InterstitialAdPresenter only for an InterstitialAdScreen, passing the
 * screen and navigator to the assisted factory.
 */
package st.babyli.babylist.feature.placements

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class InterstitialAdPresenterProvider(
    private val presenterFactory: InterstitialAdPresenter.InterstitialAdPresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        when (screen) {
            is InterstitialAdScreen -> presenterFactory.create(navigator, screen)
            else -> null
        }
}
