package st.babyli.babylist.feature.registry.details.coverimage

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegistryThemeOption
import unnamed.ItemList
import unnamed.NavEventMarker
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

@Parcelize
class RegistryCoverImageScreen : Screen {
    sealed interface RegistryCoverImageEvent : NavigationTarget {
        data object GoBack : RegistryCoverImageEvent

        /**
         * Carries the whole theme option, not only its image URL.
         */
        data class OptionSelected(val option: RegistryThemeOption) : RegistryCoverImageEvent
    }

    data class State(
        val isLoading: Boolean = false,
        val selectedHeaderUrl: String,
        val themeOptions: ItemList<RegistryThemeOption>,
        val eventSink: (RegistryCoverImageEvent) -> Unit,
    ) : UiState

    @Parcelize
    data object CoverImageSavedResult : NavEventMarker
}
