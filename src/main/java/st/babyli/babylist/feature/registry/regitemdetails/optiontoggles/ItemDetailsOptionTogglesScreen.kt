/*
 * Defines a parcelable screen key that carries one registry item's starting toggle values and
 * context flags, plus the Event and State types shared by the presenter and the UI. The UI sends
 * Event values, one per checkbox change, through the State's eventSink. State holds the current
 * toggle values for rendering.
 */
package st.babyli.babylist.feature.registry.regitemdetails.optiontoggles

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegItemType
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ItemDetailsOptionTogglesScreen(
    val regItemId: Int? = null,
    val initialType: RegItemType = RegItemType.Product,
    val initialIsMustHave: Boolean = false,
    val initialIsPrivate: Boolean = false,
    val initialOpenToSecondHand: Boolean = false,
    val isCategoryPrivate: Boolean = false,
    val isExternalRegistry: Boolean = false,
    val isSecondHandEligible: Boolean = true,
) : Screen {

    sealed interface Event : CircuitUiEvent {
        data class IsMostWantedCheckChanged(val isChecked: Boolean) : Event
        data class IsPrivateCheckChanged(val isChecked: Boolean) : Event
        data class IsOpenToSecondhandCheckChanged(val isChecked: Boolean) : Event
    }

    data class State(
        val hasUnsavedChanges: Boolean = false,
        val isMustHave: Boolean = false,
        val isPrivate: Boolean = false,
        val isPrivateSwitchEnabled: Boolean = true,
        val isCategoryPrivate: Boolean = false,
        val openToSecondhand: Boolean = false,
        val isSecondHandEligible: Boolean = false,
        val isExternalRegistry: Boolean = false,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState
}
