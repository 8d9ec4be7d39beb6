/*
 * Adapts the screen to Circuit's Ui interface: Content passes the state and modifier unchanged to
 * EditProductInfoUi, which draws everything.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class EditProductInfoContent : Ui<EditProductInfoScreen.EditProductInfoState> {
    @Composable
    override fun Content(
        state: EditProductInfoScreen.EditProductInfoState,
        modifier: Modifier,
    ) {
        EditProductInfoUi(state, modifier)
    }
}
