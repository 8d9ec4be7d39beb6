/*
 * Defines a Circuit screen that carries the analytics event location, the states its UI can render
 * (loading, error, viewing an announcement, or a form), and the events the UI sends back. Every
 * state except Loading holds an eventSink lambda, and the UI reports each user action by passing a
 * ScreenEvent to it.
 */
package st.babyli.babylist.feature.birthannouncement

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import unnamed.SimpleDate
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize generates the Parcelable code Screen needs, so eventLocation must be a type Parcelize
 * can write.
 */
@Parcelize
data class BirthAnnouncementScreen(val eventLocation: EventLocation) : Screen {

    sealed interface ScreenState : CircuitUiState {

        /**
         * Loading has no eventSink, so the UI cannot send events in this state.
         */
        data object Loading : ScreenState

        /**
         * Error holds no message, only a sink for actions such as RetryPressed or BackPressed.
         */
        data class Error(
            val eventSink: (ScreenEvent) -> Unit,
        ) : ScreenState

        /**
         * Shows an existing announcement, tracking whether a download is in progress.
         */
        data class ViewAnnouncementState(
            val announcement: DigitalBirthAnnouncement,
            val isDownloading: Boolean,
            val eventSink: (ScreenEvent) -> Unit,
        ) : ScreenState

        /**
         * Form state for creating or editing an announcement.
         */
        data class CreateAnnouncementState(
            val baby1FirstName: String = "",
            val baby1MiddleName: String = "",
            val baby2FirstName: String = "",
            val baby2MiddleName: String = "",
            val arrivalDate: SimpleDate? = null,
            val note: String = "",
            val noteCharCount: Int = 0,
            val imageUrl: String? = null,
            val existingPhotoDisplayUrl: String? = null,
            val showTwins: Boolean = false,
            val showNameError: Boolean = false,
            val showName2Error: Boolean = false,
            val showDateError: Boolean = false,
            val showPhotoError: Boolean = false,
            val isSubmitting: Boolean = false,
            val eventSink: (ScreenEvent) -> Unit = { },
        ) : ScreenState
    }

    sealed interface ScreenEvent : CircuitUiEvent {

        /**
         * Each field update carries the whole new value, not a single keystroke.
         */
        data class Baby1FirstNameUpdated(val value: String) : ScreenEvent
        data class Baby1MiddleNameUpdated(val value: String) : ScreenEvent
        data class Baby2FirstNameUpdated(val value: String) : ScreenEvent
        data class Baby2MiddleNameUpdated(val value: String) : ScreenEvent
        data class NoteUpdated(val value: String) : ScreenEvent
        data class ArrivalDateUpdated(val date: SimpleDate) : ScreenEvent
        /**
         * ToggleTwins carries no value, so the receiver works out the new setting from the current
         * state.
         */
        data object ToggleTwins : ScreenEvent
        data object ShowAddPhotoModal : ScreenEvent
        data object SubmitPressed : ScreenEvent
        data object BackPressed : ScreenEvent
        data object RetryPressed : ScreenEvent

        /**
         * These three events match the actions on an announcement that is being viewed.
         */
        data object EditPressed : ScreenEvent
        data object SharePressed : ScreenEvent
        data object DownloadPressed : ScreenEvent
    }
}
