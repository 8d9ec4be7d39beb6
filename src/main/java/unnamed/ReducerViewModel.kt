package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class ReducerViewModel<State, Action : Any>(
    initialState: State
) : ViewModel() {
    val state = MutableStateFlow(initialState)

    abstract fun getTag(): String

    /**
     * Channel() is rendezvous, so sending an effect suspends until a receiver takes it. The
     * subclasses send effects of their own sealed types (LoginEvent, SignUpEffect...).
     */
    val effects: Channel<Any> = Channel()
    /**
     * With no replay or buffer, an action emitted while nothing collects is dropped.
     */
    val actions: MutableSharedFlow<Action> = MutableSharedFlow()

    abstract fun reduce(current: State, action: Action): State

    init {
        actions
            .onEach { action ->
                // Retry until the reduced state is stored without a concurrent update in between
                do {
                    val currentState = state.value
                    // reduce may run several times for one action, so it must not have side
                    // effects.
                    val newState = reduce(currentState, action)
                    val hasUpdatedState = state.compareAndSet(currentState, newState)
                } while (!hasUpdatedState)
            }.launchIn(viewModelScope)
    }

    fun dispatch(action: Action) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * Sends a one-off effect to the screen. Returns the Job so a caller can join until the
     * screen has received it.
     */
    fun dispatchAsync(effect: Any): Job =
        viewModelScope.launch {
            effects.send(effect)
        }
}
