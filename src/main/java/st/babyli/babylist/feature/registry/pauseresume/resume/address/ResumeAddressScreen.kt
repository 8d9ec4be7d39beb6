package st.babyli.babylist.feature.registry.pauseresume.resume.address

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.address.AddressFormScreen
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

/**
 * A data object, so the factories' `when` checks match it by equality.
 */
@Parcelize
data object ResumeAddressScreen : Screen {
    data class State(
        val isLoading: Boolean,
        val addressFormState: AddressFormScreen.State,
        val eventSink: (Event) -> Unit,
    ) : UiState

    /**
     * Events double as navigation targets.
     */
    sealed interface Event : NavigationTarget {
        object Dismiss : Event

        data object SaveAddress : Event
    }
}
