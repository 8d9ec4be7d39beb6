/*
 * Circuit Ui for the complex test bottom sheet, delegating rendering to
 * TestComplexBottomSheetOverlay with the state and modifier passed through unchanged.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

@Suppress("unused")
class TestComplexBottomSheetUi : Ui<TestComplexBottomSheetScreen.State> {
    @Composable
    override fun Content(
        state: TestComplexBottomSheetScreen.State,
        modifier: Modifier
    ) {
        TestComplexBottomSheetOverlay(
            modifier = modifier,
            state = state
        )
    }
}
