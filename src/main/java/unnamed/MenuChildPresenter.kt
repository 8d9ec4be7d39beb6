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
import com.slack.circuit.runtime.Navigator

data class MenuChildPresenter(
    private val navigator: Navigator,
    private val answeringNavigatorUtil: ResultChannel<NudgeEvent>,
) : Presenter<MenuState> {

    private val state = mutableStateOf(MenuState())
    /**
     * With no capacity given this is a rendezvous channel. Each send suspends until a collector of
     * events takes the effect.
     */
    private val channel = Channel<BackPressAction>()
    /**
     * receiveAsFlow delivers each effect to one collector only.
     */
    private val events = channel.receiveAsFlow()

    @Composable
    override fun present(): MenuState {
        val scope = rememberCoroutineScope()

        val resultHandler = remember(state) { { result: NudgeEvent -> onResult(result) } }
        answeringNavigatorUtil.rememberAnsweringNavigator(navigator, NudgeEvent::class, resultHandler)

        val currentState = state.value
        // Keys use this instance's own state holder, so each presenter gets its own handlers.
        val eventSink = remember(state, scope) { { event: MenuChildEvent -> onEvent(event, scope) } }
        val onStateEvent = remember(state) { { action: BaseNavFragment.NavAction -> onNavAction(action) } }
        return currentState.copy(events = events, eventSink = eventSink, onStateEvent = onStateEvent)
    }

    fun onEvent(event: MenuChildEvent, scope: CoroutineScope) {
        when (event) {
            // Each send runs in its own coroutine so onEvent never suspends the caller.
            MenuChildEvent.OnBackPressed -> scope.launch { channel.send(BackPressAction.ValidateOnBackPressed) }
            MenuChildEvent.OnSave -> scope.launch { channel.send(BackPressAction.DoSave) }
        }
    }

    /**
     * A screen this one opened for a result answered: EnableSave turns the toolbar's save on,
     * Close leaves this screen, and a shipping update is handed on to the screen below, which
     * shows its notice.
     */
    fun onResult(result: NudgeEvent) {
        when (result) {
            NudgeEvent.EnableSave -> state.value = state.value.copy(isSaveEnabled = true)
            NudgeEvent.Close -> navigator.pop()
            NudgeEvent.ShowShippingUpdatedSnackbar -> navigator.pop(result)
        }
    }

    /**
     * What the screen's hosted form asks: leave (with an answer for the screen below), open a
     * screen (for its answer), or turn the toolbar's save on or off.
     */
    fun onNavAction(action: BaseNavFragment.NavAction) {
        when (action) {
            BaseNavFragment.NavAction.NavigateBack -> navigator.pop()
            is BaseNavFragment.NavAction.NavigateBackResult -> navigator.pop(action.result)
            is BaseNavFragment.NavAction.NavigateTo -> navigator.goTo(action.screen)
            is BaseNavFragment.NavAction.NavigateToResult -> answeringNavigatorUtil.goTo(action.screen)
            is BaseNavFragment.NavAction.UpdateSave -> state.value = state.value.copy(isSaveEnabled = action.isEnable)
        }
    }
}
