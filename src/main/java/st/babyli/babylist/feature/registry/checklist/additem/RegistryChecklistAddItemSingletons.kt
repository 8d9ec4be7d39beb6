/*
 * Holds a composable that draws AppIcons.Url with the given modifier and tint, passing null as its
 * third argument.
 */
package st.babyli.babylist.feature.registry.checklist.additem

import androidx.compose.runtime.Composable
import unnamed.AppIcons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

internal object RegistryChecklistAddItemSingletons {
    val addItemLambda: @Composable (Modifier, Color) -> Unit =
        { modifier, tint ->
            AppIcons.Url(modifier, tint, null)
        }
}
