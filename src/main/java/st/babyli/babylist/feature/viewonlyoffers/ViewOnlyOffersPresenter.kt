/*
 * Turns the screen's product into the state for the view-only offers UI and answers its two events
 * with navigation only. There is no loading, no remembered state and no side effect while
 * composing: each call to present builds a fresh State straight from the screen. The Factory
 * interface lets a caller pass in the navigator and the screen when it creates the presenter.
 */
package st.babyli.babylist.feature.viewonlyoffers

import androidx.compose.runtime.Composable
import android.content.Context as ActivityIntentProvider
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class ViewOnlyOffersPresenter(
    private val screen: ViewOnlyOffersScreen,
    private val navigator: Navigator,
    private val context: ActivityIntentProvider,
) : Presenter<ViewOnlyOffersScreen.State> {
    /**
     * Only the navigator and the screen come in through this call, so whatever implements it must
     * supply the context itself.
     */
    fun interface Factory {
        fun create(
            navigator: Navigator,
            screen: ViewOnlyOffersScreen,
        ): ViewOnlyOffersPresenter
    }

    @Composable
    override fun present(): ViewOnlyOffersScreen.State {
        // Everything shown comes from this product, so the state stays the same unless the screen
        // itself changes.
        val args = screen.product

        // A null title becomes an empty string, while the image URL stays nullable and the offers
        // pass through unchanged. The trailing lambda is the state's event sink.
        return ViewOnlyOffersScreen.State(
            productName = args.title.orEmpty(),
            productImageUrl = args.imageUrl,
            offers = args.offers,
        ) { event ->
            when (event) {
                // Both events only navigate: close pops this screen, and an offer tap opens the
                // store's page in the app's browser.
                ViewOnlyOffersScreen.ViewOnlyOffersEvent.Close -> navigator.pop()
                is ViewOnlyOffersScreen.ViewOnlyOffersEvent.OfferClicked ->
                    context.startActivity(
                        BrowserActivity.createIntent(
                            context,
                            StandardBrowserScreen(
                                url = event.url,
                                openAllLinksWithinBrowser = true,
                                title = event.storeName,
                                showToolbarActions = true,
                                lockTitle = true,
                                needsAuth = false,
                            ),
                        ),
                    )
            }
        }
    }
}
