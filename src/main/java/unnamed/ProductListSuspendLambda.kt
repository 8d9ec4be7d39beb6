/*
 * Runs setupSessionHandlers on the source change, with a Message wrapping resultRef, then sends
 * the result to the session provider's channel.
 */
package unnamed

import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter

class ProductListSuspendLambda(
    val productList: CatalogProductListPresenter,
    val source: RegistryChange,
    val resultRef: Ref.ObjectRef<ActionChannel<RegistryRoute>>
) {

    suspend operator fun invoke() {
        // The send on the next line suspends until the channel accepts this value.
        val setupResult = productList.sessionHandlers.setupSessionHandlers(source, Message(resultRef, 1))
        productList.sessionProvider.channel.send(setupResult)
    }
}
