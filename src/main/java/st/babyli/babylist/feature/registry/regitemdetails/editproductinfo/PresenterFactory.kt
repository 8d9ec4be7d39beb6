/*
 * Lets Circuit build presenters. For an EditProductInfoScreen it delegates to the assisted factory
 * with that screen and navigator. For any other screen it returns null, signalling that this
 * factory does not handle it.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory @Inject constructor(private val presenterFactory: EditProductInfoPresenter.PresenterFactory) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is EditProductInfoScreen -> presenterFactory.create(screen, navigator)
            else -> null
        }
    }
}
