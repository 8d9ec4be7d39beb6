/*
 * Keeps a working copy of the registry data while the user edits the arrival date and the
 * multiples flag, and turns that copy into UI state on each composition. UI events change the
 * copy, and a date result returned from another screen overwrites its date. Continuing hands the
 * copy on to the emails screen.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen
import st.babyli.babylist.utility.EventTracker
import unnamed.ArrivalDateResult
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ResultChannel
import unnamed.formatLongDate
import unnamed.orFalse

class ResumeArrivalDatePresenter @AssistedInject constructor(
    @Assisted private val screen: ResumeArrivalDateScreen,
    @Assisted private val navigator: Navigator,
    private val dataStore: ResultChannel<ArrivalDateResult>,
    private val utility: EventTracker
) : Presenter<ResumeArrivalDateScreen.State> {

    /**
     * Starts from a copy of the screen's registry data, and each edit replaces it with a new copy.
     * Because this is Compose state, each write recomposes present.
     */
    private val _state = mutableStateOf(screen.resumeRegistryData.copy())
    @Composable
    override fun present(): ResumeArrivalDateScreen.State {
        // Results delivered back to this screen update the stored arrival date
        dataStore.rememberAnsweringNavigator(navigator, ArrivalDateResult::class) {
            _state.value = _state.value.copy(arrivalDate = it.date)
        }

        // This is read once per composition, so the event sink below compares against the date
        // shown at that time.
        val arrivalDate = _state.value.arrivalDate
        return ResumeArrivalDateScreen.State(
            dateString = arrivalDate?.formatLongDate() ?: "",
            pickerDate = arrivalDate,
            isHavingMultiples = _state.value.isHavingMultiples.orFalse(),
            eventSink = { event ->
                when(event) {
                    ResumeArrivalDateScreen.Event.GoBack -> navigator.pop()
                    is ResumeArrivalDateScreen.Event.UpdateArrivalDate -> {
                        // The state is only written when the picked date differs from the one
                        // shown, so picking the same day again leaves it untouched.
                        if (event.date != arrivalDate) {
                            _state.value = _state.value.copy(arrivalDate = event.date)
                        }
                    }
                    ResumeArrivalDateScreen.Event.ToggleMultiples -> {
                        // A null flag counts as false, so the first toggle sets it to true.
                        _state.value = _state.value.copy(
                            isHavingMultiples = !_state.value.isHavingMultiples.orFalse()
                        )
                    }
                    ResumeArrivalDateScreen.Event.OpenResumeEmails -> {
                        // Passes the edited registry data and the location the screen was opened from.
                        navigator.goTo(ResumeEmailsScreen(_state.value, screen.from))
                    }
                }
            }
        )
    }

    @AssistedFactory
    fun interface Factory {
        fun create(navigator: Navigator, screen: ResumeArrivalDateScreen): ResumeArrivalDatePresenter
    }
}
