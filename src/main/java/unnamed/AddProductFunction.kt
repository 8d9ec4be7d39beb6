/*
 * Adapts a one-argument function call into adding the given product on the receiving
 * RecommendedProductsSheet, without waiting for the add to finish.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import st.babyli.babylist.model.product.AddableProduct

/**
 * Function reference that adds a product through the [RecommendedProductsSheet].
 */
class AddProductFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<AddableProduct, Unit> {
    override fun invoke(p1: AddableProduct) {
        // The receiver must be a RecommendedProductsSheet, or the cast throws ClassCastException.
        val sheet = receiver as RecommendedProductsSheet
        // Launching in the sheet's scope makes invoke return at once, while addProduct runs later
        // in that scope's coroutine.
        sheet.viewModelScope.launch { sheet.addProduct(p1) }
    }
}
