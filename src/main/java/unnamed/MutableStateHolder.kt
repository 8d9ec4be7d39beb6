/*
 * Bundles the Compose state for a screen that edits a date and an arrival display preference. The
 * two change flags are read-only, while loading, the unsaved-changes modal and save-enabled each
 * start false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import st.babyli.babylist.model.registry.RegistryTheme

data class MutableStateHolder(
    val date: MutableState<SimpleDate>,
    val dueDateHasChangesState: ReadOnlyState<Boolean>,
    val displayPreferenceHasChangesState: ReadOnlyState<Boolean>,
    val isLoading: MutableState<Boolean> = SnapshotStates.create(false),
    val showUnsavedChangesModal: MutableState<Boolean> = SnapshotStates.create(false),
    val arrivalDatePreference: MutableState<RegistryTheme.ArrivalDisplayPreference>,
    val isSaveEnabled: MutableState<Boolean> = SnapshotStates.create(false),
)
