/*
 * Circuit Ui that renders the product list by passing the ProductListUiModel and the modifier to
 * CatalogProductListUi.
 */
package st.babyli.babylist.feature.shop.productlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class CatalogContentUi : Ui<CatalogProductListScreen.ProductListUiModel>{
    @Composable
    override fun Content(state: CatalogProductListScreen.ProductListUiModel, modifier: Modifier) {
        CatalogProductListUi(modifier, state)
    }
}
