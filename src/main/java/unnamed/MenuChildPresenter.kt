package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.slack.circuit.runtime.presenter.Presenter

data class MenuChildPresenter(
    private val navigator: NavigationTargets,
    private val answeringNavigatorUtil: ResultChannel<NudgeEvent>,
) : Presenter<MenuChildState> {

    private val state = mutableStateOf(MenuChildState())
    /**
     * With no capacity given this is a rendezvous channel. Each send suspends until a collector of
     * events takes the effect.
     */
    private val channel = Channel<MenuChildEffect>()
    /**
     * receiveAsFlow delivers each effect to one collector only.
     */
    private val events = channel.receiveAsFlow()

    @Composable
    override fun present(): MenuChildState {
        val scope = rememberCoroutineScope()

        val resultHandler = remember(this) { NudgeResultHandler(this, 2) }
        answeringNavigatorUtil.rememberAnsweringNavigator(navigator, NudgeEvent::class, resultHandler)

        val currentState = state.value
        // Keys use data-class equality, so an equal presenter reuses the same handlers.
        val onBackPressed = remember(this, scope) { HideSearchEventHandler(0, scope, this) }
        val onNavigate = remember(this) { NudgeEventHandler2(this, 3) }
        return currentState.copy(onBackPressed = onBackPressed, events = events, onNavigate = onNavigate)
    }

    fun onEvent(event: MenuChildEvent, scope: CoroutineScope) {
        when (event) {
            // Each send runs in its own coroutine so onEvent never suspends the caller.
            MenuChildEvent.OnBackPressed -> scope.launch { channel.send(MenuChildEffect.ValidateOnBackPressedAction) }
            MenuChildEvent.OnSave -> scope.launch { channel.send(MenuChildEffect.DoSaveAction) }
        }
    }
}
