/*
 * Circuit UI state holding the brand list and a callback for tile events.
 */
package unnamed

import st.babyli.babylist.model.StoreOrBrand
import com.slack.circuit.runtime.CircuitUiState

data class BrandTilesState(
    val brands: List<StoreOrBrand.Brand>, val eventSink: (BrandTilesEvent) -> Unit
) : CircuitUiState
