/*
 * Declares the parcelable screen key for the personalize step and the contract between its
 * presenter and UI. The screen carries an analytics location and the registry entry the presenter
 * builds from. The state is a snapshot of editable fields and flags, plus a flow of one-off
 * effects and a sink that the UI calls with events.
 */
package st.babyli.babylist.feature.onboarding.personalizeregistry

import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.model.registry.RegistryType
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiEvent
import unnamed.RegistryEntry
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class PersonalizeRegistryScreen(
    val eventLocation: AnalyticsEvents.EventLocation,
    val listData: RegistryEntry,
) : Screen {

    /**
     * The presenter's initial value holds an empty flow and a no-op sink. The presenter swaps in
     * working ones on every render.
     */
    data class PersonalizeRegistryState(
        val type: RegistryType,
        val title: String,
        val showTitleError: Boolean,
        val greeting: String,
        val isLoading: Boolean,
        val tempImageUrl: String?,
        val imageUrl: String?,
        val wasDeniedCameraPermission: Boolean = false,
        val effectFlow: Flow<Effect>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object BackPressed : Event
        data object ContinuePressed : Event
        data class TitleUpdated(val title: String) : Event

        /**
         * Declared as a plain class, so two instances are never equal. The presenter ignores it.
         */
        class EmptyEvent : Event

        data object ShowAddPhotoModal : Event
        data class GreetingUpdated(val greeting: String) : Event
        data class AddPhotoResultReceived(val addPhotoResult: AddPhotoScreen.SaveResult) : Event
    }

    /**
     * Carries one-time UI actions that should not persist in state, such as opening the add-photo
     * overlay.
     */
    sealed interface Effect {
        data class ShowAddPhotoOverlay(val overlay: AddPhotoOverlay) : Effect
    }
}
