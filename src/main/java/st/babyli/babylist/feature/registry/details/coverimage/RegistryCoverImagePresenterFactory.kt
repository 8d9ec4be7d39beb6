/*
 * Circuit presenter factory that answers only for RegistryCoverImageScreen, building its presenter
 * from the navigator through the injected RegistryCoverImagePresenterCreator. Every other screen
 * returns null, so Circuit moves on to other factories.
 */
package st.babyli.babylist.feature.registry.details.coverimage

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class RegistryCoverImagePresenterFactory(
    private val presenterFactory: RegistryCoverImagePresenter.RegistryCoverImagePresenterCreator,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ) = when (screen) {
        is RegistryCoverImageScreen -> presenterFactory.create(navigator)
        else -> null
    }
}
