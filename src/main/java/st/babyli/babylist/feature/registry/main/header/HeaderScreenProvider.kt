package st.babyli.babylist.feature.registry.main.header

import javax.inject.Inject
import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

internal class HeaderScreenProvider @Inject constructor(
    private val factory: RegistryHeaderPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null lets other factories claim screens this one does not handle; only the
        // navigator reaches the presenter.
        if (screen !is RegistryHeaderScreen) return null
        return factory.create(navigator)
    }
}
