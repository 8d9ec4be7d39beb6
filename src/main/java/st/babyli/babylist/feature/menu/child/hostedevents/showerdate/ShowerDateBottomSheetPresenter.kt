/*
 * Turns the registry and a remembered PickerState into the sheet's State and handles the events
 * the UI sends back through that State's callback. The picked date, its error message and the
 * loading flag all live in the PickerState, which is seeded from the screen's existing event.
 * Close and RemoveDate pop the navigator at once. Save and Decline turn loading on and launch work
 * in the composition's coroutine scope. The save path creates a new save-the-date event or updates
 * the existing one, then pops with the saved id or reports the failure.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.ExistingEventAction
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.NavEvent
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.State
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.HostedEventService
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import unnamed.LocalDateTimeValue
import unnamed.PickerState
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryFetcher
import unnamed.ActiveRegistryRepository
import unnamed.SimpleDate
import unnamed.StringResolver
import unnamed.TimeOfDay
import kotlinx.datetime.TimeZone
import unnamed.isNotNullOrBlank
import unnamed.formatLongDate

class ShowerDateBottomSheetPresenter(
    internal val eventSink: Navigator,
    internal val screen: ShowerDateBottomSheetScreen,
    private val hostedEventService: HostedEventService,
    internal val dataStore: RegistryFetcher,
    private val registryState: ActiveRegistryRepository,
    internal val resources: StringResolver,
    internal val errorReporter: ErrorReporter,
    internal val tracker: EventTracker
) : Presenter<State> {

    @Composable
    override fun present(): State {

        // The registry can be null here; save then falls back to the empty-name label.
        val registry = registryState.state.collectAsState().value.valueOrNull
        // The state is remembered so it outlives recompositions, and it is seeded with the
        // existing event's date so editing opens with that date already picked.
        val pickerState = remember { PickerState(mutableStateOf(screen.existingEvent?.date)) }
        // Work launched from this scope is tied to the composition, so it is cancelled when the
        // sheet leaves the screen.
        val coroutineScope = rememberCoroutineScope()

        // isSaveEnabled is simply the negation of isLoading, so Save cannot be tapped again while
        // a save or decline is running.
        return State(
            pickerDate = pickerState.pickerDate.value,
            dateString = pickerState.pickerDate.value?.formatLongDate(),
            dateErrorMessage = pickerState.dateErrorMessage.value,
            isSaveEnabled = !pickerState.isLoading.value,
            isLoading = pickerState.isLoading.value,
            bottomLinkAction = if (screen.existingEvent == null) {
                // With no existing event, the bottom link offers to decline having a shower.
                ExistingEventAction.Decline
            } else {
                // When editing an existing event, the bottom link offers to remove its date.
                ExistingEventAction.RemoveDate
            },
        ) { event ->
            onEvent(
                registry = registry,
                coroutineScope = coroutineScope,
                pickerState = pickerState,
                event = event
            )
        }
    }
    /**
     * The sheet's events: Close and RemoveDate only pop with their result; UpdateDate sets the
     * picked date and clears the error together; Save without a date shows the error and starts
     * nothing, else it saves the date with loading on; Decline saves the registry as having no
     * shower with loading on.
     */
    private fun onEvent(
        registry: Registry?,
        coroutineScope: CoroutineScope,
        pickerState: PickerState,
        event: ShowerDateBottomSheetScreen.UiEvent,
    ) {
        when (event) {
            ShowerDateBottomSheetScreen.UiEvent.Close -> eventSink.pop(NavEvent.Dismiss)
            is ShowerDateBottomSheetScreen.UiEvent.UpdateDate -> Snapshot.withMutableSnapshot {
                pickerState.pickerDate.value = event.date
                pickerState.dateErrorMessage.value = null
            }
            ShowerDateBottomSheetScreen.UiEvent.Save -> {
                val date = pickerState.pickerDate.value
                if (date == null) {
                    // Only the error is set here: loading stays off and no coroutine starts.
                    pickerState.dateErrorMessage.value = resources.getString(R.string.shower_date_event_handler)
                } else {
                    pickerState.dateErrorMessage.value = null
                    // Loading is turned on before the launch, so the disabled button and the
                    // progress indicator appear right away.
                    pickerState.isLoading.value = true
                    val continuation = SaveDateContinuation(this, date, registry, pickerState)
                    // The continuation carries the presenter, the date, the registry and the
                    // picker state into the launched coroutine.
                    coroutineScope.launch { with(continuation) { invoke() } }
                }
            }
            ShowerDateBottomSheetScreen.UiEvent.Decline -> {
                pickerState.isLoading.value = true
                val continuation = FetchRegistryContinuation(this, pickerState)
                coroutineScope.launch { with(continuation) { invoke() } }
            }
            // No service call happens here; the caller receives the removal request through the
            // pop result.
            ShowerDateBottomSheetScreen.UiEvent.RemoveDate -> eventSink.pop(NavEvent.RemoveDateRequested)
        }
    }

    /**
     * Saves the date at local midnight, either by creating a new event or by updating the screen's
     * existing one. On success it pops with the returned id; on failure it reports the throwable
     * and leaves the sheet open.
     */
    suspend fun save(
        timestamp: SimpleDate,
        registry: Registry?,
    ) {
        val result = hostedEventService.run {
            // The device's current default zone is read at save time and sent with the timestamp.
            val timeZone = TimeZone.currentSystemDefault()
            // The event is saved at midnight of the selected day
            val timestamp = LocalDateTimeValue(timestamp, TimeOfDay(0, 0))
            val existingEvent = screen.existingEvent
            if (existingEvent == null) {
                val firstName = registry?.firstName
                val partnerFirstName = registry?.partnerFirstName
                // For example, "Ana" with partner "Ben" passes the combined two-name string into
                // the label, and "Ana" with a blank partner passes just "Ana". A null or empty
                // first name always gives the empty-name label, whatever the partner's name is.
                val label =
                    if (firstName.isNullOrEmpty()) {
                        resources.getString(R.string.create_shower_save_the_date_registry_label_empty)
                    } else {
                        resources.getString(
                            R.string.create_shower_save_the_date_registry_label_2x2,
                            if (partnerFirstName.isNotNullOrBlank()) {
                                resources.getString(R.string.shower_date_bottom_sheet_presenter, firstName, partnerFirstName)
                            } else {
                                firstName
                            }
                        )
                    }
                createHostedEvent(
                    analyticsLabel = "Save",
                    referringLocation = screen.referringLocation,
                    menuLabel = label,
                    timestamp = timestamp,
                    timeZone = timeZone,
                    type = ApiHostedEventType.BABY_SHOWER_SAVE_THE_DATE
                )
            } else {
                // An update keeps the existing event's type and id and sends no menu label.
                updateHostedEvent(
                    analyticsLabel = "Save",
                    referringLocation = screen.referringLocation,
                    type = existingEvent.eventType,
                    eventId = existingEvent.eventId,
                    timeZone = timeZone,
                    timestamp = timestamp
                )
            }
        }

        result.onSuccess {
            eventSink.pop(
                NavEvent.Saved(
                    eventId = it.id,
                )
            )
        }.onFailure {
            // Nothing in this branch pops the navigator, so the sheet stays open after the error
            // is reported.
            errorReporter.showThrowable(it)
        }
    }
}
