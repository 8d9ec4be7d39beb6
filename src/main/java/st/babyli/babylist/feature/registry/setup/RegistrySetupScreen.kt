/*
 * Parcelable screen key for the registry setup checklist. from records where the checklist was
 * opened and serves as the analytics location for its clicks.
 */
package st.babyli.babylist.feature.registry.setup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.SetupGoal
import unnamed.AnalyticsEvents
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import kotlinx.collections.immutable.persistentListOf
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class RegistrySetupScreen(val from: AnalyticsEvents.EventLocation) : Screen, Parcelable {
    data class State(
        val goals: ImmutableList<SetupGoal>,
        val eventSink: (RegistrySetupEvent) -> Unit
    ) : CircuitUiState {
        /**
         * Empty state: no goals, and a sink that drops every event.
         */
        constructor() : this(
            goals = persistentListOf(),
            eventSink = {}
        )
    }

    sealed interface RegistrySetupEvent : CircuitUiEvent {
        data object GoBack : RegistrySetupEvent
        /**
         * goalId is a raw string that the presenter maps to SetupGoal.Type.
         */
        data class SetupGoalClicked(val goalId: String) : RegistrySetupEvent
    }
}
