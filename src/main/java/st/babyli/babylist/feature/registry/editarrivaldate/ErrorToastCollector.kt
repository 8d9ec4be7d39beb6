/*
 * Shows each ShowToast effect as a long Android toast, then reports ToastShown back through the
 * state's event sink.
 */
package st.babyli.babylist.feature.registry.editarrivaldate

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorToastCollector(
    val context: Context,
    val state: EditArrivalDateBottomSheetScreen.State
) : FlowCollector<EditArrivalDateBottomSheetScreen.Effect> {
    override suspend fun emit(value: EditArrivalDateBottomSheetScreen.Effect) {
        when (value) {
            is EditArrivalDateBottomSheetScreen.Effect.ShowToast -> {
                Toast.makeText(context, value.message, Toast.LENGTH_LONG).show()
                // Sent right after show(), which only queues the toast, not when it disappears.
                state.eventSink(EditArrivalDateBottomSheetScreen.Event.ToastShown)
            }
        }
    }
}
