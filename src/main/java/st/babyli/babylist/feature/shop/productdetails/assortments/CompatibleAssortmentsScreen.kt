/*
 * A parcelable Circuit screen that holds the assortment group and an event location, together with
 * the UI contract its presenter fills in. Event covers opening a product, quick-adding one by id,
 * toggling a row's extras and going back. State holds the loading flag, the title, the rows and
 * the sink those events are sent to.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.catalog.ProductAssortmentGroup
import unnamed.AnalyticsEvents
import unnamed.ItemGroup
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class CompatibleAssortmentsScreen(
    val assortmentGroup: ProductAssortmentGroup,
    val eventLocation: AnalyticsEvents.EventLocation,
) : Screen {
    sealed interface Event : CircuitUiEvent {
        data class OnClickProduct(val productId: Int) : Event
        data class OnQuickAdd(val productId: Int) : Event
        data class ToggleExpandExtras(val productId: Int) : Event
        /**
         * Has no payload, so it is a singleton and its branch in the presenter needs no is-check.
         */
        data object OnBackPressed : Event
    }

    /**
     * loading is true while a quick add is running.
     */
    data class State(
        val loading: Boolean,
        val title: String,
        val products: ImmutableList<ProductRow>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState {

        /**
         * expanded says whether extraProducts are shown, and ctaText is null when the product has
         * no extra requirements.
         */
        data class ProductRow(val product: Product, val expanded: Boolean,
                              val ctaText: String?,
                              val extraProducts: ImmutableList<Product>) {

        }

        data class Product(
            val id: Int,
            val title: String,
            val brand: String,
            val imageUrl: String,
            val rating: Double,
            val reviewCount: Int,
            val priceAndPromo: ItemGroup,
            val inRegistry: Boolean,
        )

        /**
         * Empty default: not loading, a blank title, no rows, and a sink that ignores every event.
         */
        constructor() : this(
            loading = false,
            title = "",
            products = persistentListOf(),
            eventSink = {}
        )
    }
}
