package st.babyli.babylist.feature.compareproductversions

import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.ProductTransition
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

/**
 * The compare-versions overlay's input: a registry item's product (left, the old version, with
 * its reg item id and price) against its newer product (right).
 */
@Parcelize
data class CompareProductVersionsScreen(
    val location: EventLocation,
    val oldProductId: Int,
    val oldEstRetailerCost: Double,
    val newProductId: Int,
    val oldOrderItemId: Int,
    val type: ProductTransition?,
) : Screen {

    // The names the presenter, its loader and its tracking read the same values by.
    val eventLocation: EventLocation get() = location
    val leftProductId: Int get() = oldProductId
    val rightProductId: Int get() = newProductId
    val price: Double get() = oldEstRetailerCost
    val index: Int get() = oldProductId
    val count: Int get() = newProductId
    val productId: Int get() = oldOrderItemId
    val transition: ProductTransition? get() = type
    val source: ProductTransition? get() = type

    enum class Section { Specs, Details }

    /** One side of the comparison; placement is the product's id. */
    data class ViewState(
        val placement: Int,
        val title: String,
        val brand: String,
        val imageUrl: String?,
        val rating: Double,
        val reviewCount: Int,
        val priceDisplay: String,
        val priceValue: Double,
        val specs: String,
    )

    sealed interface Event {
        data object Close : Event
        data class SectionSelected(val section: Section, val label: String) : Event
        data class OpenDetails(val label: String, val productId: Int) : Event
        data class Navigate(val url: String) : Event
        data object ClearSelection : Event
        data class Replace(val productId: String) : Event
        data class Keep(val productId: String) : Event
    }

    sealed interface Model : CircuitUiState {
        val dispatch: (Event) -> Unit

        data class Loaded(
            val selectedSection: Section?,
            val loading: Boolean,
            val leftItem: ViewState,
            val rightItem: ViewState,
            override val dispatch: (Event) -> Unit,
        ) : Model

        data class Placeholder(override val dispatch: (Event) -> Unit) : Model
    }
}
