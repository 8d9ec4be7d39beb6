/*
 * Defines the parcelable switch-registry screen, keyed by the current registry id and an analytics
 * location. It also defines the state the UI renders, the events the UI sends back, and the
 * actions the screen can return when it pops.
 */
package st.babyli.babylist.feature.registry.switchregistry

import android.os.Parcelable
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents
import unnamed.RegistryItem

@Parcelize
data class SwitchRegistryScreen(
    val currentRegId: Int,
    val location: AnalyticsEvents.EventLocation
) : Screen, Parcelable {
    /**
     * Besides the loading flag and the content values, the state carries eventSink, through which
     * the UI reports every Event.
     */
    data class State(
        val isLoading: Boolean,
        val currentRegId: Int,
        val recentRegistries: List<RegistrySummary>,
        val registryCount: Int,
        val eventSink: (Event) -> Unit
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data class RegistrySelected(val registryId: Int) : Event
        data object CreateRegistrySelected : Event
        data object CreateBirthdayWishlistSelected : Event
        data object CreateHolidayWishlistSelected : Event
        data object SeeAllSelected : Event
    }

    /**
     * Each Action is a Parcelable PopResult so it can be returned when the screen pops. The
     * overlay hands any popped Action on as its own result.
     */
    sealed interface Action : PopResult {
        @Parcelize
        data object Dismiss : Action, Parcelable

        @Parcelize
        data object SeeAllRegistries : Action, Parcelable

        @Parcelize
        data class Changed(val registryResult: RegistryItem) : Action, Parcelable
    }

    /**
     * Per-registry values held in State.recentRegistries.
     */
    data class RegistrySummary(
        val id: Int,
        val title: String,
        val photoUrl: String,
        val itemCount: Int,
        val isActive: Boolean
    )
}
