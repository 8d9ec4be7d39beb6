/*
 * Declares the edit-link screen key, the immutable State the presenter emits, and the Events the
 * UI sends back through State.eventSink. The screen is Parcelable, so its single isRegistry flag
 * can be saved and restored with the navigation state.
 */
package st.babyli.babylist.feature.registry.details.registrylink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import androidx.compose.ui.text.input.TextFieldValue
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class EditRegistryLinkScreen(val isRegistry: Boolean) : Screen, Parcelable {
    /**
     * The defaults describe an empty, idle form whose eventSink ignores every event.
     */
    data class State(
        val isLoading: Boolean = false,
        val isRegistry: Boolean = true,
        val wasLinkRecentlyCopied: Boolean = false,
        val slugFieldValue: TextFieldValue = TextFieldValue(),
        val slugFieldErrorMessage: String? = null,
        val displayUrl: AnnotatedText = AnnotatedText(""),
        val eventSink: (Event) -> Unit = {}
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data class SlugUpdated(val fieldValue: TextFieldValue) : Event
        data object SaveClicked : Event
        data object ShareClicked : Event
        data object CopyClicked : Event
        data object BackPressed : Event
    }
}
