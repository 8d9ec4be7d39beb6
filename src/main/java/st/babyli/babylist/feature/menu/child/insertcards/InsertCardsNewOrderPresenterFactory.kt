package st.babyli.babylist.feature.menu.child.insertcards

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class InsertCardsNewOrderPresenterFactory(
    private val factory: InsertCardsNewOrderPresenter.NewOrderPresenterFactory,
) : Presenter.Factory {
  override fun create(
      screen: Screen,
      navigator: Navigator,
      context: CircuitContext,
  ): Presenter<*>? {
    // Any other screen yields null, so Circuit can ask the next registered factory.
    return when (screen) {
      is InsertCardsNewOrderScreen -> factory.create(navigator, screen)
      else -> null
    }
  }
}
