/*
 * Decides whether the item-details header must be refreshed by comparing the presenter's current
 * state with its screen data.
 */
package unnamed

import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter

/**
 * Checks whether an update is forced or the shown header differs from the screen data.
 */
class HeaderChangedCheck(
    val presenter: RegItemDetailsHeaderPresenter,
    val forceUpdate: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        val headerPresenter = presenter
        val screen = headerPresenter.screen

        var price = screen.price
        // A null or empty price is shown as the placeholder "$--", so an empty screen price
        // matches a state price of "$--".
        if (price.isNullOrEmpty()) {
            price = null
        }
        val shownPrice = price ?: "\$--"

        return forceUpdate
                || headerPresenter.currentState().title != screen.title
                || headerPresenter.currentState().price != shownPrice
                || headerPresenter.currentState().imageUrl != screen.imageUrl
    }
}
