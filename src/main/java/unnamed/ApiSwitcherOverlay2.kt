package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ApiList(s: ApiSwitcherState) {
    val currentToggle = LocalToggleState.current
    // The list content is rebuilt only when the state or the current toggle changes.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = remember(s, currentToggle) { apiListBuilder(s, currentToggle) }
    )
}

@Composable
fun ApiSwitcherContent(s: ApiSwitcherState) {
    val title = stringResource(2132017307)
    val icon = stringResource(2132017331)
    val contentDescription = stringResource(2132017448)
    // Each action is remembered per state, so recomposition passes the same objects and does not
    // rebuild them.
    OverlayDialog(
        icon,
        title,
        { BodyContent(s) },
        contentDescription,
        remember(s) { SwitcherClickAction(s, 0) },
        remember(s) { SwitcherDismissAction(s) },
        remember(s) { SwitcherCancelAction(s, 0) },
    )
}

@Composable
fun BodyContent(s: ApiSwitcherState) {
    Column {
        LabelText(
            stringResource(2132017308),
            style = ColorTokens2.caption
        )
        VerticalGap(16.dp)
        // A non-null hostError marks the field as an error and shows its text; null shows empty
        // supporting text.
        InputField(
            value = s.host,
            onValueChange = remember(s) { IndexProbeFactory(s, 0) },
            label = stringResource(2132017306),
            isError = s.hostError != null,
            supportingText = s.hostError.orEmpty()
        )

        VerticalGap(12.dp)

        ApiList(s)
    }
}
