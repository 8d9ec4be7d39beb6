/*
 * Draws the test bottom sheet through BottomSheetOverlay, bound to the presenter's bottom sheet
 * state. Its height is fixed at 100 dp on top of the incoming modifier, and the screen's text is
 * shown inside it.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.BottomSheetOverlay

/**
 * Sample componet to demonstrate full functional bottomSheet setup
 */
@Composable
fun TestBottomSheetOverlay(
  modifier: Modifier,
  state: TestBottomSheetScreen.State,
) {


  BottomSheetOverlay(
    state = state.bottomSheet,
    modifier = modifier.height(100.dp),
  ) {
    BasicText(text = state.text)
  }
}
