/*
 * Renders the email preferences screen in the menu scaffold with a resource title, passing the
 * unwrapped menu state to both the scaffold and the body.
 */
package st.babyli.babylist.feature.menu.child.emailprefs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.MenuScaffold

@Composable
fun EmailPreferencesUi(
    modifier: Modifier,
    state: EmailPreferencesScreen.State
) {

    val title = stringResource(R.string.screen_title_manage_email_preferences)

    val menuState = state.state
    // Remembered so it survives recomposition and is cancelled when this composable leaves
    // composition.
    val scope = rememberCoroutineScope()

    MenuScaffold(
        modifier = modifier,
        title = title,
        state = menuState,
    ) {
        EmailPreferencesBody(menuState, scope)
    }
}
