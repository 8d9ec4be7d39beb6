/*
 * Lays out the arrival-date screen in a MenuScaffold titled from the arrival-date string resource
 * and driven by the menu-child state. ArrivalDateMenuContent receives the full state as the body.
 */
package st.babyli.babylist.feature.menu.child.arrivaldate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.MenuScaffold
import androidx.compose.ui.Modifier

@Composable
internal fun ArrivalDateUi(
  modifier: Modifier,
  state: ArrivalDateScreen.State,
) {
  MenuScaffold(
    modifier = modifier,
    title = stringResource(R.string.navigation_arrival_date),
    state = state.menuChildState,
  ) {
    ArrivalDateMenuContent(modifier, state)
  }
}
