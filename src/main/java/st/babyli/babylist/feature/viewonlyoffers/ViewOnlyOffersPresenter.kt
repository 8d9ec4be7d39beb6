package st.babyli.babylist.feature.viewonlyoffers

import androidx.compose.runtime.Composable
import unnamed.ActivityIntentProvider
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter

/**
 * Holds no state of its own, so each recomposition rebuilds State from the same screen args.
 */
class ViewOnlyOffersPresenter(
    private val screen: ViewOnlyOffersScreen,
    private val navigator: Navigator,
    private val context: ActivityIntentProvider,
) : Presenter<ViewOnlyOffersScreen.State> {
    fun interface Factory {
        fun create(
            navigator: Navigator,
            screen: ViewOnlyOffersScreen,
        ): ViewOnlyOffersPresenter
    }

    @Composable
    override fun present(): ViewOnlyOffersScreen.State {
        val args = screen.args

        // A missing product name becomes an empty string; the image URL stays nullable and goes
        // straight to the image card.
        return ViewOnlyOffersScreen.State(
            productName = args.productName.orEmpty(),
            productImageUrl = args.productImageUrl,
            offers = args.offers,
        ) { event ->
            when (event) {
                // Both events only navigate: back pops this screen, and an offer tap pushes its
                // detail screen by id.
                ViewOnlyOffersScreen.Event.BackClicked -> navigator.pop()
                is ViewOnlyOffersScreen.Event.OfferClicked ->
                    navigator.goTo(ViewOfferScreen(event.offer.id))
            }
        }
    }
}
