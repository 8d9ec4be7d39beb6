/*
 * Defines the UI events a filter screen emits: a sort choice, a filter value keyed by name with a
 * nullable selection, edits to a numeric range filter, and commands to clear, apply or dismiss.
 * Range edits arrive as start or end text, as a whole float range, or as the end of editing one
 * bound.
 */
package unnamed

import st.babyli.babylist.model.catalog.CatalogProductListSortType
import com.slack.circuit.runtime.CircuitUiEvent

sealed interface FilterAction : CircuitUiEvent {
    data class UpdatedSort(val value: CatalogProductListSortType) : FilterAction
    data class UpdatedFilter(val key: String, val value: FilterSelection?) : FilterAction

    sealed interface FilterEdit : FilterAction {
        data class StartUpdated(val filter: NumericRangeFilterEntry, val rangeStart: String) : FilterEdit
        data class EndUpdated(val filter: NumericRangeFilterEntry, val rangeEnd: String) : FilterEdit
        data class Updated(val filter: NumericRangeFilterEntry, val range: ClosedFloatingPointRange<Float>) : FilterEdit
        data class StartFinishedEditing(val filter: NumericRangeFilterEntry) : FilterEdit
        data class EndFinishedEditing(val filter: NumericRangeFilterEntry) : FilterEdit
    }


    sealed interface FilterActionCommand : FilterAction {
        data object ClearAll : FilterActionCommand
        data object ApplyChanges : FilterActionCommand
        data object Dismiss : FilterActionCommand
    }
}
