package st.babyli.babylist.feature.shop.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen.CatalogNavEvent.GoBackEvent
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen.ShopCatalogState
import unnamed.SharedLoadingIndicator

@Composable
internal fun ShopCatalogUi(
    state: ShopCatalogState,
    modifier: Modifier,
) {
    // Back from the loading indicator is sent as GoBackEvent, which the presenter turns into a
    // navigator pop.
    SharedLoadingIndicator(
        null,
        { state.eventSink(GoBackEvent) },
    ) {
        ShopCatalogContent(
            state = state,
            modifier = modifier,
        )
    }
}
