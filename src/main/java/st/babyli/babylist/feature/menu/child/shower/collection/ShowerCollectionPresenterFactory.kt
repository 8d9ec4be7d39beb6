/*
 * Connects ShowerCollectionScreen to its presenter for the Circuit framework. It hands the screen
 * and navigator to the injected PresenterFactory and declines any other screen type.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

/**
 * Creates [ShowerCollectionPresenter] instances for [ShowerCollectionScreen].
 */
internal class ShowerCollectionPresenterFactory(
  private val presenterProvider: ShowerCollectionPresenter.PresenterFactory,
) : Presenter.Factory {
  /**
   * Returning null for an unmatched screen lets Circuit try its other presenter factories; only
   * the screen and navigator are forwarded.
   */
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext
  ): Presenter<*>? = when(screen) {
    is ShowerCollectionScreen -> presenterProvider.create(screen, navigator)
    else -> null
  }
}
