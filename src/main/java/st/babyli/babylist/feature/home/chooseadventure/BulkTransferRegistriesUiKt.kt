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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen.Event
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen.State
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen.UiTransferRegistry
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.BLButton
import unnamed.BLCheckbox
import unnamed.BLTextStyle
import unnamed.BackNavigationIcon
import unnamed.BlScaffold
import unnamed.CheckboxStyle
import unnamed.ColorValue
import unnamed.StatusColors
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.externalRegistryIconAndName
import unnamed.LoadingDialog
import unnamed.rippleClickable
import unnamed.withColor

@Composable
fun BulkTransferRegistriesUi(modifier: Modifier, state: State) {
  // System back sends the same Back event as the toolbar icon, so both exits go through the
  // presenter in the same way.
  BackHandler { state.eventSink(Event.Back) }
  // The dialog is drawn over the scaffold, which stays composed and visible beneath it while
  // loading.
  if (state.isLoading) {
      LoadingDialog()
  }
  BlScaffold(
    title = stringResource(Res.string.transfer_registries_title),
    navigationIcon = { BackNavigationIcon() },
    onNavigationClick = { state.eventSink(Event.Back) },
    content = {
      Column(modifier = modifier.verticalScroll(rememberScrollState())) { ScrollableContent(state) }
    },
  )
}

@Composable
private fun TopImage() {
  Box(
    modifier = Modifier.fillMaxWidth().background(AppColors.Background),
    contentAlignment = Alignment.Center,
  ) {
    Image(painter = painterResource(Res.drawable.no_registries), contentDescription = null)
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
      stringResource(Res.string.select_registries_to_transfer),
      style = BLTextStyle.title1.bold().copy(color = ColorValue.Heading),
    )
    VerticalSpacer(8.dp)
    Text(
      text = stringResource(Res.string.select_registries_to_transfer_description),
      style = BLTextStyle.body1.copy(color = ColorValue.OnSurface),
    )

    if (state.showBulkTransferLimitMessage) {
      VerticalSpacer(16.dp)
      // 5 is passed as the format argument of the warning string.
      Text(
        text = stringResource(Res.string.transfer_limit_warning, 5),
        style = BLTextStyle.body2.withColor(ColorValue.Error),
      )
    }
    SelectableExternalRegistries(state)
    state.errorMessage?.let { errorMessage ->
      VerticalSpacer(6.dp)
      Text(text = errorMessage, style = BLTextStyle.caption.withColor(StatusColors.Error))
    }
    VerticalSpacer(32.dp)
    val transferRegistries = stringResource(Res.string.transfer_registries)
    BLButton(
      text = transferRegistries,
      style = BLButton.Style.Primary,
      size = BLButton.Size.Large,
      onClick = { state.eventSink(Event.Submit) },
      modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
    )
  }
}

@Composable
private fun SelectableExternalRegistries(state: State) {
  // An empty list draws nothing: no top spacer and no empty bordered box.
  if (state.transferRegistries.isEmpty()) return
  VerticalSpacer(16.dp)
  // Clip comes after border and background so that row ripples and dividers stay inside the
  // rounded shape.
  Column(
    modifier =
      Modifier
        .border(1.dp, AppColors.Divider, AppShapes.Medium)
        .background(AppColors.Background, AppShapes.Medium)
        .clip(AppShapes.Medium),
    verticalArrangement = Arrangement.Top,
  ) {
    state.transferRegistries.forEachIndexed { index, externalRegistry ->
      ExternalRegistryRow(externalRegistry) { state.eventSink(Event.Toggle(externalRegistry)) }
      // Dividers go only between rows: 3 registries give 2 dividers and none after the last.
      if (index != state.transferRegistries.size - 1) {
        HorizontalDivider(
          modifier = Modifier.padding(horizontal = 16.dp),
          thickness = 1.dp,
          color = AppColors.Divider,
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
      baseLineColor = ColorValue.BlueGray,
    )
    // Only transferable registries get a checkbox, but every row stays clickable and still sends
    // Toggle.
    if (externalRegistry.externalRegistry.isTransferable()) {
      BLCheckbox(
        checked = externalRegistry.isSelected,
        onCheckedChange = { onClick() },
        style = CheckboxStyle.Default,
      )
    }
  }
}
