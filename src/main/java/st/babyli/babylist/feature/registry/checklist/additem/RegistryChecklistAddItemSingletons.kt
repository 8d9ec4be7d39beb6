package st.babyli.babylist.feature.registry.checklist.additem

import androidx.compose.runtime.Composable
import unnamed.AppIcons
import unnamed.Color2
import unnamed.Modifier2

internal object RegistryChecklistAddItemSingletons {
    /**
     * Kept in an object so one lambda instance is shared instead of being created on each use.
     */
    val addItemLambda: @Composable (Modifier2, Color2) -> Unit =
        { modifier, tint ->
            AppIcons.Url(modifier, tint, null)
        }
}
