/*
 * Draws the editable list of external registries held in ImportState and turns user taps into
 * RegistryEvent values sent through state.eventSink. Each registry becomes a clickable row with
 * its store icon, its name and an optional badge and status caption. Dividers separate the rows,
 * and an animated transfer banner follows them. With no registries an empty state is shown
 * instead, and its action sends AddClicked.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.Unit
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiExternalRegistry
import st.babyli.babylist.model.registry.ExternalRegistry
import retrofit2.http.Body

/**
 * The modifier given here is applied to the outer Column or to the empty state, never to
 * individual rows, which each get a plain Modifier.
 */
@Composable
fun ExternalRegistriesEditableList(
  state: ImportState,
  modifier: Modifier,
  showImportBanner: Boolean,
  color: Color = DefaultTextColor,
) {
  val registries = state.externalRegistries
  if (registries.isNotEmpty()) {
    Column(modifier) {
      // Badges follow the showImportBanner parameter, while the banner below follows
      // state.showImportBanner, so the two flags are read separately and can disagree.
      registries.forEachIndexed { index, registryItem ->
        val isActiveRegistry = showImportBanner && registryItem.isPrivate()
        // Tapping the row sends ExternalRegistryClicked only when the registry has a url; with a
        // null url the tap does nothing. onLongClick is wired to the menu button's ordinary tap
        // and sends EditClicked for the registry's regItemId.
        ExternalRegistryEditableRow(
          registry = registryItem,
          enabled = isActiveRegistry,
          onClick = { registryItem.url?.let { state.eventSink(RegistryEvent.ExternalRegistryClicked(it, registryItem.regItemId, registryItem.storeName)) } },
          onLongClick = { state.eventSink(RegistryEvent.EditClicked(registryItem.regItemId)) },
          modifier = Modifier,
          color = color,
        )
        // Dividers go only between rows: with three registries, indices 0 and 1 get one and index
        // 2, the last, does not.
        if (index != registries.size - 1) {
          HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = DividerDark,
          )
        }
      }
      // Shown below the list; its action starts the transfer and its close dismisses it.
      TransferExternalRegistriesBanner(state.showImportBanner,
        { state.eventSink(RegistryEvent.TransferClicked) }) { state.eventSink(RegistryEvent.DismissTransferBanner) }
    }
  } else {
    EmptyState(
      drawable = R.drawable.ic_empty_state_encryption_key,
      title = R.string.registry_empty_title,
      text = R.string.registry_empty_text,
      modifier = modifier,
    ) { state.eventSink(RegistryEvent.AddClicked) }
  }
}

/**
 * The whole padded row is clickable, but the menu button inside handles its own taps, so pressing
 * it triggers onLongClick rather than onClick.
 */
@Composable
fun ExternalRegistryEditableRow(
  registry: ExternalRegistry,
  enabled: Boolean,
  onClick: () -> Unit,
  onLongClick: () -> Unit,
  modifier: Modifier = Modifier,
  color: Color,
) {
  Row(
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .fillMaxWidth()
      .clickableWithFeedback(onClick = onClick)
      .padding(16.dp),
  ) {
    // Only enabled is forwarded, so the name text keeps the default color of
    // ExternalRegistryIconAndName rather than this row's color.
    ExternalRegistryIconAndName(registry, enabled)
    IconButton(onClick = onLongClick, Modifier.size(32.dp)) {
      // Tinted with the caller's color, which the list defaults to DefaultTextColor.
      Icon(imageVector = Icons.Default.MoreVert, contentDescription = null, tint = color)
    }
  }
}

/**
 * The modifier is applied to the store icon image only, not to the surrounding Row.
 */
@Composable
fun ExternalRegistryIconAndName(
  registry: ExternalRegistry,
  enabled: Boolean,
  color: Color = DefaultTextColor,
  modifier: Modifier = Modifier,
) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    Image(
      painter = painterResource(id = registry.storeIcon),
      contentDescription = null,
      modifier = modifier
        .size(32.dp)
        .clip(CircleShape),
    )
    Spacer(Modifier.width(12.dp))
    Column {
      // Here enabled only decides whether the badge appears above the name.
      if (enabled) {
        Badge(modifier = Modifier)
        Spacer(Modifier.height(2.dp))
      }
      Text(text = registry.name, style = AppTypography.style(TypeStyle.Body).copy(color = color))
      // At most one caption is shown: Transferred is checked first, so a transferred registry that
      // is also not transferable shows only the transferred caption.
      if (registry.state == ApiExternalRegistry.State.Transferred) {
        Spacer(Modifier.height(2.dp))
        Text(
          text = stringResource(id = R.string.registry_transferred),
          style = AppTypography.style(TypeStyle.Caption, LabelSecondary),
        )
      } else if (!registry.isTransferable()) {
        Spacer(Modifier.height(2.dp))
        Text(
          text = stringResource(id = R.string.registry_non_transferable),
          style = AppTypography.style(TypeStyle.Caption, CoolGrey),
        )
      }
    }
  }
}

/**
 * The banner animates in and out as the flag changes instead of appearing abruptly.
 */
@Composable
fun TransferExternalRegistriesBanner(
  showImportBanner: Boolean,
  onAction: () -> Unit,
  onClose: () -> Unit,
) {
  AnimatedVisibility(
    visible = showImportBanner,
  ) {
    // Arguments are positional with onClose first, so the parameter order of TransferBannerContent
    // decides which control gets which callback.
    TransferBannerContent(onClose, onAction)
  }
}
