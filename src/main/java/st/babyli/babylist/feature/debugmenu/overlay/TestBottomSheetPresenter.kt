/*
 * Presenter for the basic test bottom sheet. Its state is the screen's text plus a bottom sheet
 * state from BaseBottomSheetPresenter, which is given TestBottomSheetScreen.Result.Dismissed as
 * its argument. It handles no events itself, and any result comes from that bottom sheet state.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.Navigator
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.BaseBottomSheetPresenter

class TestBottomSheetPresenter @AssistedInject constructor(
  @Assisted navigator: Navigator,
  @Assisted private val screen: TestBottomSheetScreen,
) : BaseBottomSheetPresenter<TestBottomSheetScreen.State>(navigator) {

  @AssistedFactory
  interface Factory {
    fun create(navigator: Navigator, screen: TestBottomSheetScreen): TestBottomSheetPresenter
  }

  @Composable
  override fun present(): TestBottomSheetScreen.State {

    return TestBottomSheetScreen.State(
      text = screen.text,
      bottomSheet = bottomSheetState(TestBottomSheetScreen.Result.Dismissed),
    )
  }
}
