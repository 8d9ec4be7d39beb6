/*
 * Adapts GiftDetailsScreen.State to Circuit's Ui contract by handing the modifier and the state to
 * the GiftDetailsUi composable function.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class GiftDetailsUi : Ui<GiftDetailsScreen.State> {
    @Composable
    override fun Content(state: GiftDetailsScreen.State, modifier: Modifier) {
        GiftDetailsUi(modifier, state)
    }
}
