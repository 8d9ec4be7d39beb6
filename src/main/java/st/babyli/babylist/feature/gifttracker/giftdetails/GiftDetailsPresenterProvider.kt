/*
 * Resolves Circuit presenters for gift details: a GiftDetailsScreen gets a presenter from the
 * injected factory, built with the navigator and that screen, while any other screen yields null
 * so another factory can answer.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class GiftDetailsPresenterProvider(private val presenterFactory: GiftDetailsPresenter.Factory) :
    Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is GiftDetailsScreen -> presenterFactory.create(navigator, screen)
        else -> null
    }
}
