/*
 * Loads a product from a JS alert's message JSON and page title. On success it turns off
 * fullscreen loading and navigates to the add-item details screen, using the source held by the
 * same navigation helper. On failure it passes the error to the presenter's error handler.
 */
package unnamed

import st.babyli.babylist.feature.browser.search.SearchBrowserPresenter
import st.babyli.babylist.feature.browser.webview.WebViewScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.model.product.AddableProduct

class AddProductLambda(private val searchScreen: SearchBrowserPresenter, private val productInfo: WebViewScreen.Events.Event.JsAlert) {
    suspend operator fun invoke() {
        searchScreen.resourceProvider.loadProduct(productInfo.messageJson, productInfo.pageTitle)
            .onSuccess { product: AddableProduct ->
                searchScreen.setFullscreenLoading(false)
                val navigation = searchScreen.navigationHelper
                navigation.navigator.navigate(RegItemDetailsScreen.Add(product, navigation.source))
            }
            .onFailure { e ->
                searchScreen.settings.handleError(e)
            }
    }
}
