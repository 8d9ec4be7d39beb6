/*
 * Drives the mark-as-purchased overlay for a favor item by keeping the gift's name, a quantity and
 * two flags in remembered Compose state and turning UI events into changes on that state. Quantity
 * changes and Submit are handled here, and every other event goes to the inherited handleEvent.
 * Submit checks the name, sets submitting, then calls the repository's markAsPurchased in a
 * coroutine and passes the result to publishSavedReservation and then to handleSaveFailure. Each
 * composition returns a fresh State.Favor snapshot built from the holder.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.slack.circuit.overlay.OverlayNavigator
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ErrorReporter
import androidx.compose.runtime.mutableIntStateOf
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResourceResolver
import unnamed.ReservationDataSource
import androidx.compose.ui.text.input.TextFieldValue

class MarkAsPurchasedFavorOverlayPresenter(
    actionFunction: OverlayNavigator<MarkAsPurchasedOverlay.Event>,
    coroutineContextProvider: CoroutineDispatcher,
    errorReporter: ErrorReporter,
    stateMachine: ReservationDataSource,
    resourceResolver: ResourceResolver,
    val screen: MarkAsPurchasedOverlayScreen,
) : MarkAsPurchasedOverlayPresenter(
    actionFunction,
    errorReporter,
    resourceResolver,
    stateMachine,
    coroutineContextProvider,
), Presenter<MarkAsPurchasedOverlayScreen.State.Favor> {
    /**
     * Builds a presenter for one screen and navigator; MarkAsPurchasedOverlay calls it for Favor
     * items.
     */
    fun interface Factory {
        fun create(
            screen: MarkAsPurchasedOverlayScreen,
            actionFunction: OverlayNavigator<MarkAsPurchasedOverlay.Event>,
        ): MarkAsPurchasedFavorOverlayPresenter
    }

    @Composable
    override fun present(): MarkAsPurchasedOverlayScreen.State.Favor {
        // Remembered so launched work outlives recompositions, and the SupervisorJob keeps one
        // failed launch from cancelling later ones.
        val scope = remember { CoroutineScope(context + SupervisorJob()) }
        val stateHolder = remember { MutableStateHolder() }

        // This function is recreated on each composition, but it only reads and writes the
        // remembered holder, so every copy acts on the same state.
        fun eventSink(event: MarkAsPurchasedOverlayScreen.Event) {
            when (event) {
                is OnQuantityChanged -> {
                    stateHolder.eventSink.intValue = event.quantity
                }

                MarkAsPurchasedOverlayScreen.Event.Submit -> {
                    // isBlank also rejects whitespace, so a name of "  " sets itemNameBlank and
                    // sends no request.
                    if (stateHolder.selectedItem.value.annotatedString.text.isBlank()) {
                        stateHolder.itemNameBlank.value = true
                    } else {
                        // Set before launching so the overlay's progress indicator shows while the
                        // request runs.
                        stateHolder.submitting.value = true
                        scope.launch {
                            // Quantity and name are read when the coroutine runs, not when Submit
                            // was sent.
                            val quantity = stateHolder.eventSink.intValue
                            val name = stateHolder.selectedItem.value.annotatedString.text

                            val result = repository.markAsPurchased(
                                screen.regItemId,
                                quantity,
                                name,
                            )

                            publishSavedReservation(result)

                            // Runs after publishSavedReservation on the same result and is handed
                            // the holder.
                            handleSaveFailure(
                                result,
                                stateHolder,
                            )
                        }
                    }
                }

                else -> {
                    handleEvent(stateHolder, event)
                }
            }
        }

        return MarkAsPurchasedOverlayScreen.State.Favor(
            stateHolder.selectedItem.value,
            stateHolder.itemNameBlank.value,
            stateHolder.submitting.value,
            ::eventSink,
            stateHolder.eventSink.intValue,
        )
    }

    /**
     * Starts with an empty name, both flags false and a quantity of 1.
     */
    class MutableStateHolder : MarkAsPurchasedOverlayPresenter.StateHolder {
        override val selectedItem = mutableStateOf(TextFieldValue())
        override val itemNameBlank = mutableStateOf(false)
        override val submitting = mutableStateOf(false)

        // Quantity chosen in the picker.
        val eventSink = mutableIntStateOf(1)
    }
}
