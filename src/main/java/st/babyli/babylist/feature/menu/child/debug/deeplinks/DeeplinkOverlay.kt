/*
 * Shows a dialog that lets the user fill in the {name} placeholders of a deeplink URL template,
 * and returns the finished URL to whoever opened the overlay. Content keeps a state map from
 * placeholder name to entered text and derives the resolved URL from it. It passes both to
 * BodyContent, which shows the live URL, a copy button and one text field per placeholder; each
 * field writes back through onInputChanged. Confirming finishes the overlay with SubmitClicked
 * carrying the resolved URL, and the other two dialog callbacks finish it with Dismiss.
 */
package st.babyli.babylist.feature.menu.child.debug.deeplinks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.menu.child.debug.deeplinks.DeeplinkOverlay.DeeplinkOverlayEvent
import unnamed.BLButton as BlButton
import unnamed.BLTextField as BlTextField
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.ClipboardHelper
import unnamed.ContentDialog
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.VerticalSpacer
import unnamed.AppTypography
import st.babyli.babylist.R

data class DeeplinkOverlay(
  val deeplinkLabel: String,
  val selectedUrl: String,
  val clipboardUtil: ClipboardHelper
) : Overlay<DeeplinkOverlayEvent> {
  sealed interface DeeplinkOverlayEvent {
    data object Dismiss : DeeplinkOverlayEvent
    data class SubmitClicked(val url: String) : DeeplinkOverlayEvent
  }

  @Composable
  override fun Content(navigator: OverlayNavigator<DeeplinkOverlayEvent>) {

    // One empty input per {placeholder} found in the selected URL
    val inputs = remember {
      val placeholders = Regex("\\{([^}]+)\\}")
        .findAll(selectedUrl)
        .map { it.groupValues[1] }
        .toList()
      mutableStateMapOf<String, String>().apply { putAll(placeholders.map { it to "" }.toMap()) }
    }

    // The selected URL with every placeholder replaced by its entered value
    val resolvedUrl = remember {
      // derivedStateOf reads the map's entries, so the URL is recomputed whenever any field
      // changes.
      derivedStateOf {
        inputs.entries.fold(selectedUrl) { url, (name, value) -> url.replace("{$name}", value) }
      }
    }

    val title = stringResource(R.string.deeplink_overlay_title)
    val confirmLabel = stringResource(R.string.confirm_label)
    ContentDialog(
      title,
      deeplinkLabel,
      {
        BodyContent(
          selectedUrl = resolvedUrl.value,
          inputs = inputs,
          onInputChanged = { key, value -> inputs[key] = value })
      },
      confirmLabel,
      { navigator.finish(DeeplinkOverlayEvent.SubmitClicked(resolvedUrl.value)) },
      { navigator.finish(DeeplinkOverlayEvent.Dismiss) },
      { navigator.finish(DeeplinkOverlayEvent.Dismiss) },
    )
  }

  @Composable
  fun BodyContent(
    selectedUrl: String,
    inputs: Map<String, String>,
    onInputChanged: (String, String) -> Unit,
  ) {
    Column {
      Text(
        selectedUrl,
        modifier = Modifier.fillMaxWidth(),
        style = AppTypography.body)
      VerticalSpacer(8.dp)
      BlButton(
        stringResource(R.string.deeplink_overlay),
        { clipboardUtil.copyToClipboard(selectedUrl) },
        Modifier.align(Alignment.End),
        ButtonStyle.Secondary,
        ButtonSize.Small)
      inputs.forEach { (name, value) ->
        BlTextField(
          value = value,
          onValueChange = { onInputChanged(name, it) },
          label = "$name:"
        )
        VerticalSpacer(8.dp)
      }
    }
  }
}
