/*
 * Draws the complex test bottom sheet: the screen state's overlay host state wraps a column, which
 * takes the given modifier and shows the state's text.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text as BabyliText
import unnamed.OverlayContent

@Composable
fun TestComplexBottomSheetOverlay(
    modifier: Modifier,
    state: TestComplexBottomSheetScreen.State,
) {
    OverlayContent(state.overlayHostState) {
        Column(modifier) {
            BabyliText(state.text)
        }
    }
}
