package st.babyli.babylist.feature.menu.child.editaddress

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.R
import com.slack.circuit.runtime.CircuitContext
import unnamed.EditRegistryAddressFragment
import unnamed.FragmentActionHandler
import unnamed.MenuScaffold
import com.slack.circuit.runtime.screen.Screen

/**
 * The shipping address editor's Ui: the menu child scaffold around the registry address form
 * (EditRegistryAddressFragment), which is handed where the editor was opened from; the
 * toolbar's save and back reach the form, and the form's navigation and save state reach the
 * screen's presenter.
 */
class EditAddressUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is EditAddressScreen -> EditAddressUi()
        else -> null
    }

    private class EditAddressUi : Ui<EditAddressScreen.State> {
        @Composable
        override fun Content(state: EditAddressScreen.State, modifier: Modifier) {
            val menuState = state.menuChildState
            val scope = rememberCoroutineScope()
            MenuScaffold(
                modifier = modifier,
                title = stringResource(R.string.edit_address_title),
                state = menuState,
            ) {
                AndroidFragment<EditRegistryAddressFragment>(
                    modifier = Modifier.fillMaxSize(),
                    fragmentState = rememberFragmentState(),
                    arguments = bundleOf("event_location" to state.eventLocation),
                    onUpdate = remember(menuState, scope) { FragmentActionHandler(menuState, scope) },
                )
            }
        }
    }
}
