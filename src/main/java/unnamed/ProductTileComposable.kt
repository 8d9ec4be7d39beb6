/*
 * Composable lambda that renders MultiStorePricing from the product's stores, overflow count,
 * price and promo, rating and review count. When composer.q returns false for the changed bits,
 * composer.F runs instead of drawing. The rw3.f and rw3.e calls bracket the render only while
 * rw3.d() is true.
 */
package unnamed

import st.babyli.babylist.model.product.ProductTileModel
import androidx.compose.runtime.Composer

class ProductTileComposable(val product: ProductTileModel) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // For example, changed = 2 passes 0 and false, while changed = 1 passes 1 and true.
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            if (rw3.d()) {
                rw3.f(
                    "st.babyli.babylist.feature.home.homeProductsSection.<anonymous>.<anonymous> (HomeItemsUi.kt:158)",
                    1537555652, changed, -1
                )
            }
            MultiStorePricing(
                null,
                product.stores,
                product.storeOverflowCount,
                product.priceAndPromo,
                product.rating,
                product.reviewCount,
                composer,
                0
            )
            if (rw3.d()) {
                rw3.e()
            }
        } else {
            composer.F()
        }
        return Unit
    }
}
