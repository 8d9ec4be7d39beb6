/*
 * A suspending action that turns the JSON message from a web view's JS bridge into an addable
 * product, then navigates to the add-item details screen. Deserialization through Gson().d and the
 * toAddableProduct conversion run inside runCatching, so an exception from either is logged and
 * passed to the error reporter instead of propagating.
 */
package unnamed

import com.google.gson.Gson
import st.babyli.babylist.feature.browser.standard.StandardBrowserViewModel
import st.babyli.babylist.feature.browser.webview.WebViewScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.product.toAddableProduct

class ParseAddedProductAction(
    val bridge: WebViewScreen.Event.JsMessage.JsInterfaceAddRegItem,
    val standardScreen: StandardBrowserViewModel,
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        runCatching {
            val bridgeProduct: BridgeProduct = Gson().d(BridgeProduct::class.java, bridge.messageJson)
            bridgeProduct.toAddableProduct()


        }.onSuccess { addableProduct: AddableProduct ->
            val navigator = standardScreen.navigator
            // This runs after runCatching has returned, so an exception thrown while navigating is
            // not handled by onFailure.
            navigator.navController.navigate(
                RegItemDetailsScreen.Add(
                    addableProduct,
                    navigator.origin
                )
            )
        }.onFailure { failure->
            AppLog.Default.log(
                "Failed to parse item added via JS interface $failure"
            )
            // The reporter receives the same throwable that was just logged.
            standardScreen.errorReporter.report(
                failure
            )
        }


    }
}
