package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.ExistingEventAction
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.NavEvent
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.State
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.CategoryClickHandler
import unnamed.ErrorReporter
import unnamed.EventSink
import unnamed.LocalDateTimeValue
import unnamed.PickerState
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryFetcher
import unnamed.RegistryRepository2
import unnamed.SimpleDate
import unnamed.StringResolver
import unnamed.TimeOfDay
import unnamed.TimeZoneValue
import unnamed.isNotNullOrBlank
import unnamed.longString

/**
 * Presenter for the shower-date sheet. It exposes the picker state as State and creates or updates
 * a hosted event on save.
 */
class ShowerDateBottomSheetPresenter(
    private val eventSink: EventSink,
    private val screen: ShowerDateBottomSheetScreen,
    private val hostedEventService: CategoryClickHandler,
    private val dataStore: RegistryFetcher,
    private val registryState: RegistryRepository2,
    private val resources: StringResolver,
    private val errorReporter: ErrorReporter,
    private val tracker: EventTracker
) : Presenter<State> {

    @Composable
    override fun present(): State {

        // Null until the repository holds a value. The label logic in save falls back to the
        // empty-name label in that case.
        val registry = registryState.collectAsState().value.valueOrNull
        // Remembered so the picker keeps its date across recompositions. It starts from the
        // existing event's date, or null when a new event is being created.
        val pickerState = remember { PickerState(mutableStateOf(screen.existingEvent?.date)) }
        val coroutineScope = rememberCoroutineScope()

        return State(
            selectedDate = pickerState.date.value,
            dateString = pickerState.date.value?.longString(),
            dateErrorMessage = pickerState.dateErrorMessage.value,
            isSaveEnabled = !pickerState.isLoading.value,
            isLoading = pickerState.isLoading.value,
            bottomLinkAction = if (screen.existingEvent == null) {
                ExistingEventAction.DeclineAction
            } else {
                ExistingEventAction.RemoveDateAction
            },
        ) { event ->
            dataStore.onEvent(
                registry = registry,
                coroutineScope = coroutineScope,
                pickerState = pickerState,
                event = event
            )
        }
    }
    suspend fun save(
        timestamp: SimpleDate?,
        registry: Registry?,
    ) {
        val result = hostedEventService.run {
            // The system default zone is read at save time, so the same date can map to a
            // different instant on another device.
            val timeZone = TimeZoneValue.currentSystemDefault()
            // The event is saved at midnight of the selected day
            val timestamp = LocalDateTimeValue(timestamp, TimeOfDay(0, 0))
            val existingEvent = screen.existingEvent
            // A null existing event means create. Otherwise update, keeping the existing type and
            // id.
            if (existingEvent == null) {
                val firstName = registry?.firstName
                val partnerFirstName = registry?.partnerFirstName
                val label =
                    if (firstName.isNullOrEmpty()) {
                        resources.getString(R.string.create_shower_save_the_date_registry_label_empty)
                    } else {
                        resources.formatString(
                            R.string.create_shower_save_the_date_registry_label_2x2,
                            if (partnerFirstName.isNotNullOrBlank()) {
                                resources.formatString(2132019072, firstName, partnerFirstName)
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
                updateHostedEvent(
                    analyticsLabel = "Save",
                    referringLocation = screen.referringLocation,
                    type = existingEvent.type,
                    eventId = existingEvent.eventId,
                    timeZone = timeZone,
                    timestamp = timestamp
                )
            }
        }

        // Only success emits SavedEvent, carrying the returned id. A failure is reported and
        // produces no navigation event.
        result.onSuccess {
            eventSink.send(
                NavEvent.SavedEvent(
                    eventId = it.id,
                )
            )
        }.onFailure {
            errorReporter.showThrowable(it)
        }
    }
}
