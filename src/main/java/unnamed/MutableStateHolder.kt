package unnamed

import st.babyli.babylist.model.registry.RegistryTheme

/**
 * The loading, modal and save flags default to false. The date, change flags and arrival
 * preference must be supplied.
 */
data class MutableStateHolder(
    val date: ObservableState2<SimpleDate>,
    val dueDateHasChangesState: ReadOnlyState<Boolean>,
    val displayPreferenceHasChangesState: ReadOnlyState<Boolean>,
    val isLoading: ObservableState2<Boolean> = SnapshotStates.create(false),
    val showUnsavedChangesModal: ObservableState2<Boolean> = SnapshotStates.create(false),
    val arrivalDatePreference: ObservableState2<RegistryTheme.ArrivalDisplayPreference>,
    val isSaveEnabled: ObservableState2<Boolean> = SnapshotStates.create(false),
)
