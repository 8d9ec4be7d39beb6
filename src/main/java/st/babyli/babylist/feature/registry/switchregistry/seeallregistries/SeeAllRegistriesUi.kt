package st.babyli.babylist.feature.registry.switchregistry.seeallregistries

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen.Event
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen.State
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryRow
import unnamed.AppColors
import androidx.compose.material3.Text
import unnamed.emphasized
import unnamed.AppTypography
import unnamed.LoadingDialog
import unnamed.BlScaffold as scaffold
import st.babyli.babylist.R

@Composable
fun SeeAllRegistriesUi(
  state: State,
  modifier: Modifier,
) {
  // The indicator is drawn alongside the scaffold, not instead of it, so the list still renders
  // from whatever the state holds while loading.
  if (state.isLoading) {
    LoadingDialog()
  }
  // System back and the toolbar navigation click both send Event.BackPressed, so both paths go through
  // the same event handling.
  BackHandler { state.eventSink(Event.BackPressed) }
  scaffold(
    title = stringResource(R.string.see_all_registries_ui_title),
    modifier = modifier,
    backgroundColor = AppColors.surface.primary,
    onNavigationClick = { state.eventSink(Event.BackPressed) },
  ) {
    // Switchable rows always come before the other registries; only the first list passes a click
    // handler and the Switch label.
    LazyColumn {
      // Registries the user can switch to
      items(state.activeRegistries) { registryItem ->
        SwitchRegistryRow(
          registryItem,
          state.currentRegistryId,
          { state.eventSink(Event.RegistrySelected(registryItem.id)) },
          { SwitchText() },
        )
      }
      // Registries shown without a click action
      items(state.deactivatedRegistries) { registryItem ->
        SwitchRegistryRow(
          registryItem,
          state.currentRegistryId,
          null,
        )
      }
    }
  }
}

/**
 * The RowScope receiver is required because Modifier.align(Alignment.CenterVertically) is only
 * available inside a Row.
 */
@Composable
fun RowScope.SwitchText() {
  Text(
    stringResource(R.string.see_all_registries_ui),
    modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 16.dp),
    color = AppColors.accent.main,
    style = AppTypography.heading.emphasized(),
  )
}

@Composable
fun SectionHeader(label: String) {
  Text(
    label,
    modifier =
      Modifier.padding(
        start = 16.dp,
        top = 16.dp,
        bottom = 8.dp,
      ),
    color = AppColors.text.secondary,
    style = AppTypography.body,
  )
}
