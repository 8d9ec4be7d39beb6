/*
 * Defines the parcelable screen for the group-gift section. It carries the item id and the
 * starting values that the presenter seeds its saveable state from. It also holds the State the
 * presenter emits and the events the UI sends back through eventSink.
 */
package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState
import unnamed.UiText

@Parcelize
data class ItemDetailsGroupGiftScreen(
    val regItemId: Int,
    val isEligible: Boolean,
    val initialIsChecked: Boolean,
    val initialGroupGiftGoalAmount: Double,
    val fundedAmount: Double,
    val unredeemedFundsAmount: Double,
) : Screen, Parcelable {

    data class State(
        val hasUnsavedChanges: Boolean,
        val isGroupGift: Boolean,
        val showGroupGiftSwitch: Boolean,
        val groupGiftBodyText: UiText,
        val groupGiftFundedAmount: Double,
        val unredeemedFundsAmount: Double,
        val groupGiftGoalAmount: Double,
        val eventSink: (GroupGiftEvent) -> Unit,
    ) : CircuitUiState {
        /**
         * Zero or negative amounts count as no unredeemed funds.
         */
        val hasUnredeemedFunds = unredeemedFundsAmount > 0

        /**
         * Builds a State with everything off or zero and a no-op sink, so any event sent to it is
         * dropped.
         */
        constructor() : this(
            hasUnsavedChanges = false,
            isGroupGift = false,
            showGroupGiftSwitch = true,
            groupGiftBodyText = UiText.UiTextResource(R.string.group_gift_default_body),
            groupGiftFundedAmount = 0.0,
            unredeemedFundsAmount = 0.0,
            groupGiftGoalAmount = 0.0,
            eventSink = {},
        )
    }

    /**
     * Each event matches one branch of the presenter's when. Because the interface is sealed,
     * adding a subtype breaks that when's compilation until the new event is handled.
     */
    sealed interface GroupGiftEvent : CircuitUiEvent {
        data object EditGroupGiftClicked : GroupGiftEvent
        data class IsGroupGiftCheckChanged(val isChecked: Boolean) : GroupGiftEvent
        data object GoToGroupGiftFunds : GroupGiftEvent
    }
}
