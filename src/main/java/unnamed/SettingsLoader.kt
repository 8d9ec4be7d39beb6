/*
 * Turns a registry change into snackbar visuals: a message and, when a view callback is given, a
 * View action.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import st.babyli.babylist.R

/** Builds the registry screen's snackbar for a change to one of its items. */
class SettingsLoader(private val stringResolver: StringResolver) {
    fun toSnackbar(change: RegistryChange, onView: (() -> Unit)?): BLSnackbarVisuals {
        // An added item gets the added-to-registry message; every other change falls back to the
        // general changes-saved message.
        val message = when (change) {
            is RegistryChange.ItemAdded -> stringResolver.getString(R.string.added_to_registry)
            else -> stringResolver.getString(R.string.changes_saved)
        }
        // A null onView leaves the snackbar with no action button.
        return BLSnackbarVisuals(
            AnnotatedString(message),
            action = onView?.let { BLSnackbarVisuals.SnackbarAction.TextAction(stringResolver.getString(R.string.view), it) },
        )
    }
}
