/*
 * Supplies the Circuit UI for ReviewsScreen, drawing the presenter's state with ReviewsUi; any
 * other screen gets null.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.list

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class UiFactory : Ui.Factory {
	/**
	 * The modifier from Circuit is passed through unchanged.
	 */
	override fun create(
		screen: Screen,
		context: CircuitContext,
	): Ui<*>? =
		when (screen) {
			is ReviewsScreen ->
				ui<ReviewsScreen.State> { state, modifier ->
					ReviewsUi(
						modifier = modifier,
						state = state,
					)
				}

			else -> null
		}
}
