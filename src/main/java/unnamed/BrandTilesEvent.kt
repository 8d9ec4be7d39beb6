package unnamed

import st.babyli.babylist.model.StoreOrBrand
import com.slack.circuit.runtime.CircuitUiEvent

/** What the brand tiles send back through their state's eventSink. */
sealed interface BrandTilesEvent : CircuitUiEvent {
    /** A tile was tapped: the store or brand it shows, and its position in the row. */
    data class BrandClicked(val storeOrBrand: StoreOrBrand, val index: Int) : BrandTilesEvent
}
