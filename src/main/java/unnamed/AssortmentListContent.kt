/*
 * Renders a product row's extra products as a Column of ExtraProduct items, passing each product
 * to the select and remove callbacks when it is tapped or removed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen
import st.babyli.babylist.feature.shop.productdetails.assortments.ExtraProduct

@Composable
internal fun AssortmentListContent(
    assortment: CompatibleAssortmentsScreen.State.ProductRow,
    onSelect: (CompatibleAssortmentsScreen.State.Product) -> Unit,
    onRemove: (CompatibleAssortmentsScreen.State.Product) -> Unit,
) {
    Column {
        val products = assortment.extraProducts
        for (i in 0 until products.size) {
            val product = products[i]
            // isLast is true for any product that equals the list's final element, and last() is
            // only reached inside the loop, so an empty list never calls it.
            ExtraProduct(
                product = product,
                isLast = product == assortment.extraProducts.last(),
                onClickListener = { onSelect(product) },
                onRemoveClickListener = { onRemove(product) },
            )
        }
    }
}
