package st.babyli.babylist.feature.menu.registry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import st.babyli.babylist.feature.menu.MenuItem2
import unnamed.Navigator

/**
 * The registry menu's presenter, written from its callers (the provider, the screen's State and
 * the Ui, the switch-overlay lambda): the sources do not say which rows the menu shows, so it
 * shows none; back pops the screen, and effects sent to [getChannel] reach the Ui's collector.
 */
class RegistryMenuPresenter(
    private val navigator: Navigator,
    private val screen: RegistryMenuScreen,
) : Presenter<RegistryMenuScreen.State> {

    private val channel = Channel<RegistryMenuScreen.Effect>()

    fun getChannel(): Channel<RegistryMenuScreen.Effect> = channel

    @Composable
    override fun present(): RegistryMenuScreen.State {
        val effectFlow = remember { channel.receiveAsFlow() }
        return RegistryMenuScreen.State(
            menuItems = emptyList<MenuItem2>(),
            eventSink = { action ->
                if (action == RegistryMenuScreen.Action.OnBackPressed) {
                    navigator.pop()
                }
            },
            effectFlow = effectFlow,
        )
    }

    fun interface PresenterFactory {
        fun create(navigator: Navigator, screen: RegistryMenuScreen): RegistryMenuPresenter
    }
}
