/*
 * Builds the shipping-preferences state by delegating to a shared menu-child presenter and
 * wrapping the menu state it returns; the navigator and result channel are handed to that
 * presenter at construction.
 */
package st.babyli.babylist.feature.menu.child.shippingprefs

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesScreen.State
import unnamed.MenuChildPresenter
import unnamed.NudgeEvent
import unnamed.ResultChannel

class ShippingPreferencesPresenter(
    private val navigator: Navigator,
    resultChannel: ResultChannel<NudgeEvent>,
) : Presenter<State> {
    /**
     * Created once per presenter instance, so whatever it holds lives as long as this presenter.
     */
    private val presenterStore = MenuChildPresenter(
        navigator = navigator,
        resultChannel,
    )

    @Composable
    override fun present(): State {
        val stateStore = presenterStore.present()

        return State(state = stateStore)
    }

    /**
     * Callers pass only the navigator, so the implementation must supply the result channel
     * itself.
     */
    fun interface Factory {
        fun create(navigator: Navigator): ShippingPreferencesPresenter
    }
}
