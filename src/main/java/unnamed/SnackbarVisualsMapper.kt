package unnamed

import androidx.compose.ui.text.AnnotatedString
import st.babyli.babylist.R

/**
 * Turns a launched registry flow's result into the snackbar that announces it: a switch to another
 * registry names the registry now active. Other results announce nothing (null).
 */
class SnackbarVisualsMapper(
    private val stringResolver: StringResolver,
) {
    fun map(result: LaunchResult): BLSnackbarVisuals? {
        val registry = result.registry ?: return null
        if (registry.state != RegistryItem.RegistryItemState.SWITCHED) {
            return null
        }
        return BLSnackbarVisuals(
            AnnotatedString(stringResolver.getString(R.string.babylist_active_registry, registry.title)),
        )
    }
}
