package st.babyli.babylist.feature.registry.details.wishlist.recipientname

import javax.inject.Inject
import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PresenterFactory @Inject constructor(
    private val presenterFactory: EditRecipientNamePresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        context: Navigator,
        circuit: CircuitContext,
    ): Presenter<*>? {
        // Returns null for any other screen type, declining to build a presenter for it.
        return when (screen) {
            is EditRecipientNameScreen -> presenterFactory.create(context, screen)
            else -> null
        }
    }
}
