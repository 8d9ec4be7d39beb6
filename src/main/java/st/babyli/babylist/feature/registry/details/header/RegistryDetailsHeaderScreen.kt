/*
 * Declares the Circuit screen for the registry details header, with its UI state, one-off effects
 * and user events. The presenter builds State and receives events through eventSink. The UI
 * collects effectFlow to show the add-photo overlay and sends the overlay's result back as
 * AddPhotoResultReceived.
 */
package st.babyli.babylist.feature.registry.details.header

import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * Has no properties, so the screen carries no arguments and the presenter reads its data from the
 * repository.
 */
@Parcelize
class RegistryDetailsHeaderScreen : Screen {
    data class State(
            val bannerImageUrl: String,
            val avatarImageUrl: String,
            val avatarEmptyStateText: String,
            val title: String,
            val isPrivate: Boolean,
            val isLoading: Boolean,
            val isWishlist: Boolean,
            val privacySettingsDescription: String,
            val effectFlow: Flow<Effect>,
            val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Effect {
        data class ShowAddPhotoOverlay(val overlay: AddPhotoOverlay) : Effect
    }

    /**
     * Each event also serves as a CircuitUiEvent.
     */
    sealed interface Event : CircuitUiEvent {
        data object EditTitle : Event
        data object EditPrivacyClicked : Event
        data object OpenAddPhotoOverlay : Event
        /**
         * Carries the result from the shown add-photo overlay back to the presenter, which saves
         * it while isLoading is true.
         */
        data class AddPhotoResultReceived(val result: AddPhotoScreen.SaveResult) : Event
        data object EditCoverImage : Event
    }
}
