/*
 * Hands a CropPhotoScreen and its navigator to the injected presenter factory; any other screen
 * gets null, so Circuit can try its other factories.
 */
package st.babyli.babylist.feature.addphoto

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class CropPhotoPresenterFactory(
  private val presenterFactory: CropPhotoPresenter.Factory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext
  ): Presenter<*>? {
    return when (screen) {
      is CropPhotoScreen -> presenterFactory.create(navigator, screen)
      else -> null
    }
  }
}
