package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import javax.inject.Inject
import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PresenterFactory @Inject constructor(private val presenterFactory: EditProductInfoPresenter.PresenterFactory) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null for other screens lets another factory claim them.
        return when (screen) {
            is EditProductInfoScreen -> presenterFactory.create(screen, navigator)
            else -> null
        }
    }
}
