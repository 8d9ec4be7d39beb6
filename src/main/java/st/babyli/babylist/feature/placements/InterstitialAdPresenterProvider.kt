package st.babyli.babylist.feature.placements

import unnamed.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

internal class InterstitialAdPresenterProvider(
    private val presenterFactory: InterstitialAdPresenter.InterstitialAdPresenterFactory,
) : Presenter.Factory {
    /**
     * Returning null for any other screen leaves it to the other presenter factories.
     */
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
