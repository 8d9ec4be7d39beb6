package st.babyli.babylist.feature.registry.details.wishlist.sizes

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class EditSizesPresenterFactory(
    val presenterFactory: EditSizesPresenter.EditSizesPresenterFactoryContract
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = if (screen is EditSizesScreen) {
        presenterFactory.create(navigator, screen)
    } else null
}
