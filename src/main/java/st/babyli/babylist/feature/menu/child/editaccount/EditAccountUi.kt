/*
 * Renders the edit-account screen by passing the header text and the menu state to MenuScaffold,
 * whose content slot draws EditAccountContentLambda with the scaffold's padding, the same menu
 * state and a coroutine scope.
 */
package st.babyli.babylist.feature.menu.child.editaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import st.babyli.babylist.R
import unnamed.MenuScaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun EditAccountUi(
    modifier: Modifier,
    state: EditAccountScreen.State,
) {
    val screenTitle = stringResource(R.string.edit_account_header)
    val menuState = state.state
    // Remembered so the same scope survives recomposition, and cancelled when this composable
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    MenuScaffold(
        modifier = modifier,
        title = screenTitle,
        state = menuState,
        content = { contentPadding ->
            EditAccountContentLambda(
                contentPadding = contentPadding,
                menuState = menuState,
                coroutineScope = coroutineScope,
            )
        },
    )
}
