/*
 * Circuit UI for the edit preferences screen that passes the modifier and the presenter's state
 * directly to the EditWishlistPreferencesUi composable.
 */
package st.babyli.babylist.feature.registry.details.wishlist.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class EditWishlistUi: Ui<EditWishlistPreferencesScreen.State>{
    @Composable
    override fun Content(state: EditWishlistPreferencesScreen.State, modifier: Modifier) {
        EditWishlistPreferencesUi(modifier, state)
    }
}
