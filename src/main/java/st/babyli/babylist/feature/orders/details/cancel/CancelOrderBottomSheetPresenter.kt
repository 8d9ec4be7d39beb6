/*
 * Turns sheet events into overlay results. Dismiss finishes the overlay at once. CancelClicked
 * raises a loading flag, calls the repository in a coroutine and finishes with OrderCancelled only
 * when the call succeeds. On failure the error goes to the reporter and the sheet stays open. The
 * flag lives in a field rather than in remembered state, so it lasts as long as the presenter
 * instance does.
 */
package st.babyli.babylist.feature.orders.details.cancel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import unnamed.ErrorReporter
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.OrderRepository
import com.slack.circuit.runtime.presenter.Presenter

class CancelOrderBottomSheetPresenter @AssistedInject constructor(
    @Assisted private val screen: CancelOrderBottomSheetScreen,
    @Assisted private val navigator: OverlayNavigator<CancelOrderBottomSheetScreen.CancelOrderResult>,
    private val repository: OrderRepository,
    private val errorHandler: ErrorReporter,
) : Presenter<CancelOrderBottomSheetScreen.State> {
    /**
     * Written from the event handler and the coroutine, and read in present, so a change triggers
     * recomposition with the new isLoading.
     */
    private val loadingState = mutableStateOf(false)
    @Composable
    override fun present(): CancelOrderBottomSheetScreen.State {
        val isLoading = loadingState.value
        // The scope is bound to this composition, so a cancel still running is cancelled if the
        // sheet leaves composition.
        val scope = rememberCoroutineScope()
        val eventSink: (CancelOrderBottomSheetScreen.CancelOrderEvent) -> Unit = { event ->
            when (event) {
                CancelOrderBottomSheetScreen.CancelOrderEvent.Dismiss -> {
                    navigator.finish(CancelOrderBottomSheetScreen.CancelOrderResult.Dismiss)
                }

                CancelOrderBottomSheetScreen.CancelOrderEvent.CancelClicked -> {
                    loadingState.value = true
                    scope.launch {
                        // The outcome is a Result, handled by the chained callbacks instead of by
                        // catching exceptions.
                        val result = repository.cancelOrder(screen.uuid)
                        result
                            .onSuccess {
                                navigator.finish(CancelOrderBottomSheetScreen.CancelOrderResult.OrderCancelled)
                            }
                            .onFailure {
                                errorHandler.showThrowable(it)
                            }
                        // This runs after either outcome, so a failed cancel removes the loading
                        // dialog and the user can try again.
                        loadingState.value = false
                    }
                }
            }
        }
        return CancelOrderBottomSheetScreen.State(isLoading,eventSink)
    }

    /**
     * Dagger supplies the repository and error reporter, and the caller passes the screen and
     * navigator.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            screen: CancelOrderBottomSheetScreen,
            navigator: OverlayNavigator<CancelOrderBottomSheetScreen.CancelOrderResult>,
        ): CancelOrderBottomSheetPresenter
    }
}
