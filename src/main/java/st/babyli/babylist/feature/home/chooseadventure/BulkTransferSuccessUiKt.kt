/*
 * Draws the success screen inside a scaffold with a close icon. Both system back and the close
 * icon send Back, which BulkTransferSuccessPresenter handles by resetting the navigation root to
 * HomeScreen.
 */
package st.babyli.babylist.feature.home.chooseadventure

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.BlScaffold
import unnamed.CloseNavigationIcon
import unnamed.AppColors

@Composable
fun BulkTransferSuccessUi(modifier: Modifier, state: BulkTransferSuccessScreen.State) {
  // Without this handler, system back would skip the presenter's root reset and leave the screen
  // by the navigator's default pop.
  BackHandler { state.eventSink(BulkTransferSuccessScreen.Event.Back) }
  BlScaffold(
    title = "",
    backgroundColor = AppColors.background.primary,
    navigationIcon = { CloseNavigationIcon() },
    onNavigationClick = { state.eventSink(BulkTransferSuccessScreen.Event.Back) },
  ) {
    Column(
      modifier = modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {}
  }
}
