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

abstract class ReducerViewModel<State, Action : Any, Effect : Any>(
    initialState: State
) : ViewModel() {
    val state = MutableStateFlow(initialState)

    abstract fun logTag(): String

    /**
     * Channel() is rendezvous, so sending an effect suspends until a receiver takes it.
     */
    val effects: Channel<Effect> = Channel()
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
     * Unlike dispatch, returns the Job so a caller can join until the emit completes.
     */
    fun dispatchAsync(action: Action): Job =
        viewModelScope.launch {
            actions.emit(action)
        }
}
