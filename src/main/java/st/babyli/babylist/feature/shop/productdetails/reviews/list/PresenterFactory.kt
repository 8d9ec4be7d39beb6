/*
 * Routes Circuit screens to presenters: a ReviewsScreen gets a presenter built by the injected
 * factory, and every other screen is left to other factories.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.list

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(
	private val factory: ReviewsPresenter.Factory,
) : Presenter.Factory {
	/**
	 * Returning null lets Circuit try the next registered factory.
	 */
	override fun create(
		screen: Screen,
		navigator: Navigator,
		context: CircuitContext,
	): Presenter<*>? =
		when (screen) {
			is ReviewsScreen -> factory.create(navigator, screen)

			else -> null
		}
}
