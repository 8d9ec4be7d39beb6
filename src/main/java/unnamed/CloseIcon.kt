package unnamed

import androidx.compose.runtime.Composable

/** The close (X) icon of a screen's navigation button. */
@Composable
fun CloseIcon() {
    BLIcons.Close()
}
