package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The icons a BLSnackbarVisuals can lead with, by name; each applies the modifier the snackbar
 * row hands it (its size and alignment).
 */
object SnackbarIcon {
    val Error: @Composable (Modifier) -> Unit = { modifier -> BLIcons.ErrorExclamationFilled(modifier) }

    /** The plain confirmation (a filled check). */
    val Default: @Composable (Modifier) -> Unit = { modifier -> BLIcons.CheckFilled(modifier) }

    /** A success: the confirmation's check. */
    val Success: @Composable (Modifier) -> Unit = Default

    /** A neutral message, shown without an icon. */
    val None: (@Composable (Modifier) -> Unit)? = null
}
