/*
 * Circuit Ui wrapper that renders the given State and modifier with NameAndBirthdayUi, holding no
 * state of its own.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class NameAndBirthdayUiContent : Ui<NameAndBirthdayScreen.State> {
    @Composable
    override fun Content(state: NameAndBirthdayScreen.State, modifier: Modifier) {
        NameAndBirthdayUi(state, modifier)
    }
}
