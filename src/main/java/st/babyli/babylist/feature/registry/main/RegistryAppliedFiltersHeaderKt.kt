/*
 * Shows the registry's applied filters as a removable list, padded 16dp at the start, top and end
 * but not the bottom. Removing a filter sends a RemoveFilter event with that filter's type to the
 * state's event sink.
 */
package st.babyli.babylist.feature.registry.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryState

import unnamed.AppliedFiltersHeader

@Composable
fun RegistryState.RegistryAppliedFiltersHeader() {
    AppliedFiltersHeader(
        appliedFilters = appliedFilters,
        contentPadding =
            PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            ),
        onRemoveFilter = { filter -> eventSink(RegistryEvent.FilterEvent.RemoveFilter(filter.filterType)) },
    )
}
