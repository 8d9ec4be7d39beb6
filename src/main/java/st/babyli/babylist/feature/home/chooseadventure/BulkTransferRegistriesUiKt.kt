/*
 * Renders the registry-transfer selection screen from a State whose eventSink receives every user
 * action. BulkTransferRegistriesUi adds back handling, an optional loading dialog and the
 * scaffold. ScrollableContent lays out the image, headings, optional warning, registry list, error
 * text and transfer button. SelectableExternalRegistries draws one row per registry, and each row
 * sends a toggle keyed by registry id. This file holds no selection state: checkboxes show
 * isSelected from the State, so a toggle appears only once the presenter supplies a new State.
 */
package st.babyli.babylist.feature.home.chooseadventure

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox as BLCheckbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen.Event
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen.State
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen.UiTransferRegistry
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BLButton
import unnamed.BLIcons
import unnamed.BlScaffold
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.externalRegistryIconAndName
import unnamed.LoadingDialog
import unnamed.rippleClickable
import unnamed.withColor

@Composable
fun BulkTransferRegistriesUi(modifier: Modifier, state: State) {
  // System back sends the same GoBack event as the navigation icon, so both exits are handled in
  // one place by whoever consumes eventSink.
  BackHandler { state.eventSink(Event.GoBack) }
  // The dialog is composed alongside the scaffold, not instead of it, so the content stays
  // composed underneath while loading.
  if (state.isLoading) {
      LoadingDialog()
  }
  BlScaffold(
    title = stringResource(R.string.transfer_registries_title),
    navigationIcon = { BLIcons.Back() },
    onNavigationClick = { state.eventSink(Event.GoBack) },
    content = {
      Column(modifier = modifier.verticalScroll(rememberScrollState())) { ScrollableContent(state) }
    },
  )
}

@Composable
private fun TopImage() {
  Box(
    modifier = Modifier.fillMaxWidth().background(AppColors.background.primary),
    contentAlignment = Alignment.Center,
  ) {
    Image(painter = painterResource(R.drawable.no_registries), contentDescription = null)
  }
}

@Composable
private fun ScrollableContent(state: State) {
  TopImage()
  Column(
    modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
    verticalArrangement = Arrangement.Top,
  ) {
    Text(
      stringResource(R.string.select_registries_to_transfer),
      style = AppTypography.heading.bold().copy(color = AppColors.text.primary),
    )
    VerticalSpacer(8.dp)
    Text(
      text = stringResource(R.string.select_registries_to_transfer_description),
      style = AppTypography.body.copy(color = AppColors.text.primary),
    )

    // The literal 5 is passed only as the format argument of the warning string, and the warning
    // shows only while the flag is set.
    if (state.showBulkTransferLimitMessage) {
      VerticalSpacer(16.dp)
      Text(
        text = stringResource(R.string.transfer_limit_warning, 5),
        style = AppTypography.bodyMedium.withColor(AppColors.error),
      )
    }
    SelectableExternalRegistries(state)
    // The error text sits directly under the list and takes no space when errorMessage is null.
    state.errorMessage?.let { errorMessage ->
      VerticalSpacer(6.dp)
      Text(text = errorMessage, style = AppTypography.caption.withColor(AppColors.error))
    }
    VerticalSpacer(32.dp)
    val transferRegistries = stringResource(R.string.transfer_registries)
    // The click counts selected entries at that moment and sends only that count. For example,
    // three rows with two selected send Transfer(2), so the receiver must read which registries
    // are selected from its own state.
    BLButton(
      text = transferRegistries,
      style = ButtonStyle.Primary,
      size = ButtonSize.Large,
      onClick = { state.eventSink(Event.Transfer(state.transferRegistries.count { it.isSelected })) },
      modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
    )
  }
}

@Composable
private fun SelectableExternalRegistries(state: State) {
  // An empty list returns before the spacer, so neither the gap nor an empty bordered box is
  // drawn.
  if (state.transferRegistries.isEmpty()) return
  VerticalSpacer(16.dp)
  // Border, background and clip share one shape, and the clip comes last, so row ripples and
  // dividers stay inside the rounded corners.
  Column(
    modifier =
      Modifier
        .border(1.dp, AppColors.border.divider, AppShapes.medium)
        .background(AppColors.background.primary, AppShapes.medium)
        .clip(AppShapes.medium),
    verticalArrangement = Arrangement.Top,
  ) {
    state.transferRegistries.forEachIndexed { index, externalRegistry ->
      ExternalRegistryRow(externalRegistry) { state.eventSink(Event.ToggleExternalRegistrySelected(externalRegistry.externalRegistry.id)) }
      // Dividers go only between rows. With three rows, they follow index 0 and index 1 but not
      // the last row.
      if (index != state.transferRegistries.size - 1) {
        HorizontalDivider(
          modifier = Modifier.padding(horizontal = 16.dp),
          thickness = 1.dp,
          color = AppColors.border.divider,
        )
      }
    }
  }
}

@Composable
private fun ExternalRegistryRow(
  externalRegistry: UiTransferRegistry,
  onClick: () -> Unit,
) {
  // The whole padded row is the click target, so a tap anywhere on it sends the toggle, including
  // rows that show no checkbox.
  Row(
    modifier =
      Modifier
        .fillMaxWidth(1f)
        .rippleClickable(onClick = onClick)
        .padding(16.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    externalRegistryIconAndName(
      externalRegistry = externalRegistry.externalRegistry,
      showDescription = false,
      baseLineColor = AppColors.text.secondary,
    )
    // The checkbox ignores the new checked value and just calls onClick, so the presenter alone
    // decides the resulting selection.
    if (externalRegistry.externalRegistry.isTransferable) {
      BLCheckbox(
        checked = externalRegistry.isSelected,
        onCheckedChange = { onClick() },
      )
    }
  }
}
