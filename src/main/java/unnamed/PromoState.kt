package unnamed

import st.babyli.babylist.feature.shop.productlist.ProductListItem
import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiState

sealed interface PromoState : CircuitUiState {
    /** The promo section is loading. */
    data object Loading : PromoState

    /** The promo section is not shown. */
    data object NotShown : PromoState

    /** The promo section is shown with its products. */
    data class Shown(
        val title: String,
        val link: FeaturedPromotionalProducts.Link?,
        val products: ImmutableList<ProductListItem>,
        val eventSink: (ContentEvent) -> Unit,
    ) : PromoState
}
