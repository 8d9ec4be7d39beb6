/*
 * Holds the dependencies and save-result handling shared by mark-as-purchased overlay presenters.
 * Subclasses keep their form in a StateHolder and send name edits to handleEvent. After a save
 * they pass the same result to publishSavedReservation and handleSaveFailure, and only one of the
 * two acts.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.runtime.MutableState
import st.babyli.babylist.model.registry.Reservation
import unnamed.ReservationDataSource
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import unnamed.ErrorReporter
import unnamed.StringResolver
import androidx.compose.ui.text.input.TextFieldValue

open class MarkAsPurchasedOverlayPresenter(
    private val navigator: ConsumerAdapter<MarkAsPurchasedOverlay.Event>,
    private  val errorReporter: ErrorReporter,
    protected val helper: StringResolver,
    val repository:ReservationDataSource,
    protected val context: CoroutineDispatcher,
) {

    interface StateHolder {
        val selectedItem: MutableState<TextFieldValue>
        val itemNameBlank: MutableState<Boolean>
        val submitting: MutableState<Boolean>
    }

    companion object {

        fun handleEvent(stateHolder: StateHolder, event: MarkAsPurchasedOverlayScreen.Event) {
            when (event) {
                is MarkAsPurchasedOverlayScreen.Event.MarkPurchase -> stateHolder.run {
                    // Clears the name error only when it is set and the new name is non-blank.
                    // Typing blank text never raises it, so the error appears only after Submit.
                    itemNameBlank.value = if (event.reservation.annotatedString.text.isNotBlank() && itemNameBlank.value) false else itemNameBlank.value
                    selectedItem.value = event.reservation
                }
                else -> {}
            }
        }
        }

    /**
     * Expects a Result holding a Reservation; otherwise the casts throw. On success it finishes
     * the overlay with that reservation, and on failure it does nothing.
     */
    fun publishSavedReservation(result: Any?) {
        (result as Result<*>).onSuccess { reservation -> navigator.finish(MarkAsPurchasedOverlay.Event.MarkPurchase(reservation as Reservation)) }

    }

    // Clears the submitting flag, then logs and reports a failed save
    fun handleSaveFailure(result: Any?, stateHolder: StateHolder) {
        (result as Result<*>).exceptionOrNull()?.let { failure ->
            stateHolder.submitting.value = false
            // Timber's tag applies to the next log call, so tag and d must stay together in this
            // order.
            val forest = Timber
            forest.tag("SaveMarkAsPurchased")
            forest.d(failure)
            errorReporter.showThrowable(failure)
        }
    }
}
