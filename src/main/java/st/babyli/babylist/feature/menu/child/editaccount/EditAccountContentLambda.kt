package st.babyli.babylist.feature.menu.child.editaccount

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import kotlinx.coroutines.CoroutineScope
import unnamed.AccountSettingsFragment
import unnamed.FragmentAttachHandler
import unnamed.MenuState

/**
 * The edit account screen's body: hosts the account form (AccountSettingsFragment) inside the
 * scaffold's padding, as the other menu children host theirs; the toolbar's save and back reach
 * the form, and the form's navigation and save state reach the screen's presenter.
 */
@Composable
internal fun EditAccountContentLambda(
    contentPadding: PaddingValues,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
) {
    AndroidFragment<AccountSettingsFragment>(
        modifier = Modifier.fillMaxSize().padding(contentPadding),
        fragmentState = rememberFragmentState(),
        onUpdate = remember(menuState, coroutineScope) { FragmentAttachHandler(menuState, coroutineScope) },
    )
}
