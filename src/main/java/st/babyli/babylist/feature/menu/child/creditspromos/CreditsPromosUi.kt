/*
 * Lays out the credits-and-promos screen in a MenuScaffold titled from a string resource, with
 * CreditsPromosMenuContent as the body.
 */
package st.babyli.babylist.feature.menu.child.creditspromos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.MenuScaffold
import androidx.compose.ui.Modifier

@Composable
internal fun CreditsPromosUi(
  modifier: Modifier,
  state: CreditsPromosScreen.State,
) {
  val headerContentDescription = stringResource(R.string.navigation_credits_and_promos)
  val menuState = state.state
  // The scope survives recomposition and is cancelled when this composable leaves the composition.
  // It is handed to the menu content for launching its work.
  val scope = rememberCoroutineScope()
  MenuScaffold(
    modifier = modifier,
    title = headerContentDescription,
    state = menuState,
  ) {
    CreditsPromosMenuContent(menuState, scope)
  }
}
