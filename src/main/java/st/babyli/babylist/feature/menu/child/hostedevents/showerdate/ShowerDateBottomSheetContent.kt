/*
 * Hands the shower-date sheet's State to the ShowerDateBottomSheetUi composable, passing the
 * modifier first and the state second, and draws nothing else itself.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.State
import com.slack.circuit.runtime.ui.Ui

class ShowerDateBottomSheetContent :
    Ui<State> {

    @Composable
    override fun Content(
        state: State,
        modifier: Modifier,
    ) {
        ShowerDateBottomSheetUi(modifier, state)
    }
}
