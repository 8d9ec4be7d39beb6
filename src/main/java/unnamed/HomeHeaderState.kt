package unnamed

import com.slack.circuit.runtime.CircuitUiState

/**
 * The home screen's header, as HomeHeaderPresenter builds it: the greeting, the current
 * registry's title and counts, the due-date countdown or the time since the baby's arrival, the
 * shower summary, and the expanded header content. [onSelect] takes the header's actions.
 */
data class HomeHeaderState(
    val welcomeText: String,
    val babyRegistryTitle: String,
    val isBabyRegistry: Boolean,
    val checklistProgress: Int,
    val completedChecklistItems: Int,
    val purchasedGiftsCount: Int,
    val daysUntilDueDate: Int?,
    val daysSinceBirthday: String?,
    val showDeliveryPreview: Boolean,
    val availableCreditString: String?,
    val showShowerState: ShowerState?,
    val expandedState: ExpandedState,
    val onSelect: (HomeUiAction) -> Unit,
) : CircuitUiState {
    /** The header UI's entry for its actions: each goes to [onSelect]. */
    fun onAction(action: HomeUiAction) = onSelect(action)
}
