/*
 * Presenter for the test alert overlay. Its state exposes the screen's text and a result sink that
 * turns each AlertEvent into an AlertResult, then hands it to finishWithResult from BasePresenter.
 * Dismiss becomes Dismissed, and Text carries its string into AlertResult.Text. The debug screen's
 * presenter shows that string in a snackbar.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.Navigator
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.BasePresenter

class TestAlertPresenter @AssistedInject constructor(
  @Assisted navigator: Navigator,
  @Assisted private val screen: TestAlertScreen,
) : BasePresenter<TestAlertScreen.State>(navigator) {

  @AssistedFactory
  interface Factory {
    fun create(
        navigator: Navigator,
        screen: TestAlertScreen,
      ): TestAlertPresenter
  }

  @Composable
  override fun present(): TestAlertScreen.State {

    return TestAlertScreen.State(
      text = screen.text,
      resultSink = { event ->
        when (event) {
          is TestAlertScreen.AlertEvent.Dismiss -> {
            // The type argument is the sealed AlertResult, the same type the debug screen passes
            // to showOverlay when it opens this screen.
            finishWithResult<TestAlertScreen.AlertResult>(
              TestAlertScreen.AlertResult.Dismissed,
            )
          }
          is TestAlertScreen.AlertEvent.Text -> {
            finishWithResult<TestAlertScreen.AlertResult>(
              TestAlertScreen.AlertResult.Text(event.text),
            )
          }
        }
      },
    )
  }
}
