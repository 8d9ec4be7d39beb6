/*
 * Presents the state of a CSV download sheet: whether the loading dialog shows, an event handler,
 * and a flow of one-off effects. Every event, whether it comes from the UI or from the save-result
 * launcher, goes through the local eventSink. That handler toggles the showing flag, starts or
 * cancels the download job, and queues effects on a channel that the UI reads as a flow. The job
 * and the channel are fields of the presenter instance, not values remembered in composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter

class CsvBottomSheetPresenter(
    private val navigator: GiftTrackerRepository,
    private val analytics: ApiErrorHandler,
    private val animator: SaveCsvResultLauncherHandler,
    private val analyticsTracker: EventTracker,
) :
    Presenter<LoadingState> {

    private class StateHolder {
        val showing = mutableStateOf(false)
    }

    /**
     * Set on each download click and cancelled on dismiss.
     */
    var job: Job? = null

    /**
     * A rendezvous channel, so each send suspends until a collector takes the effect; that is why
     * sendEffect sends from a launched coroutine instead of blocking the caller.
     */
    val eventFlow = Channel<PendingEffect>()

    @Composable
    override fun present(): LoadingState {
        val scope = rememberCoroutineScope()

        // Remembered so the showing flag keeps its value across recompositions.
        val stateHolder = remember {
            StateHolder()
        }

        fun eventSink(event: CsvBottomSheetScreen.Event) {
            when (event) {
                CsvBottomSheetScreen.Event.DismissLoadingDialog -> {
                    // Stops any download still running before the dialog is hidden and the idle
                    // effect is queued.
                    job?.cancel()
                    stateHolder.showing.value = false
                    sendEffect(PendingEffect.Idle, scope)
                }

                CsvBottomSheetScreen.Event.OnClickDownload -> {
                    // The click is tracked before the loading effect is sent and the download
                    // starts.
                    EventTracker.runTracking(TrackingAction(analyticsTracker, 1))
                    sendEffect(PendingEffect.Loading, scope)
                    stateHolder.showing.value = true
                    // The download runs in the composition's scope, so it is also cancelled when
                    // present leaves the composition.
                    job = scope.launch {
                        navigator.downloadCsv()
                    }
                }

                CsvBottomSheetScreen.Event.OnCsvSaveCancelled -> closeSheet(scope, false)

                // Only the error path shows the generic error; cancel and error both close the
                // sheet with the not-saved message.
                CsvBottomSheetScreen.Event.OnCsvSaveError -> closeSheet(scope, true)

                CsvBottomSheetScreen.Event.OnCsvSaveSuccess ->
                    sendEffect(PendingEffect.Closed(CsvSheetMessages.Status.Saved.message), scope)
            }
        }

        // Routes each of the three save outcomes back through eventSink as its matching event.
        animator.rememberCsvLauncher(
            { eventSink(CsvBottomSheetScreen.Event.OnCsvSaveSuccess) },
            { eventSink(CsvBottomSheetScreen.Event.OnCsvSaveCancelled) },
            { eventSink(CsvBottomSheetScreen.Event.OnCsvSaveError) }
        )

        return LoadingState(
            stateHolder.showing.value,
            ::eventSink,
            eventFlow.receiveAsFlow()
        )
    }

    fun closeSheet(scope: CoroutineScope, withAnalyticsEvent: Boolean) {
        if (withAnalyticsEvent) analytics.showGenericError()

        sendEffect(PendingEffect.Closed(CsvSheetMessages.Status.NotSaved.message), scope)
    }

    fun sendEffect(effect: PendingEffect, scope: CoroutineScope) {
        scope.launch {
            eventFlow.send(effect)
        }
    }
}
