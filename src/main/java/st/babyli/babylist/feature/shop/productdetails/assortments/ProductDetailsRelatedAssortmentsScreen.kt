/*
 * A parcelable screen, keyed by a nullable searchId, that describes the related-assortments
 * section of product details. ParentState pairs the generic item with the selected variation,
 * which may be null. ViewState is either Shown, with the header, hero image, total count, products
 * and event sink, or Hidden. The product type is the product-details product state, imported under
 * the alias ProductDetailsItemAction.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsUiState.Product as ProductDetailsItemAction
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItemVariation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ProductDetailsRelatedAssortmentsScreen(val searchId: String?) : Screen {
    data class ParentState(
        val genericItem: CatalogGenericItem,
        val selectedVariation: CatalogItemVariation?,
    )

    sealed interface ViewState : CircuitUiState {
        data class Shown(
            val loading: Boolean,
            val header: String,
            val heroImageUrl: String,
            val totalCount: Int,
            val products: ImmutableList<ProductDetailsItemAction>,
            val eventSink: (Event) -> Unit,

            ) : ViewState

        /**
         * Shown and Hidden are the only ViewState cases, so a when over ViewState can list both
         * without an else branch.
         */
        data object Hidden : ViewState
    }

    sealed interface Event : CircuitUiEvent {
        /**
         * The click and quick-add events carry the whole product state rather than only an id.
         */
        data class OnClickRelatedAssortment(val product: ProductDetailsItemAction) : Event
        data class OnQuickAddRelatedAssortment(val product: ProductDetailsItemAction) : Event
        data object OnRelatedAssortmentsViewed : Event
        data object OnClickSeeAllRelatedAssortment : Event
    }
}
