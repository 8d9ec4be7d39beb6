package st.babyli.babylist.feature.hbb

import com.slack.circuit.runtime.presenter.Presenter
import unnamed.CircuitContext
import unnamed.Navigator
import unnamed.Screen

class ClaimHbbPresenterFactory(
    private val presenterFactory: ClaimHbbPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = if (screen is ClaimHbbScreen) presenterFactory.create(navigator) else null
}
