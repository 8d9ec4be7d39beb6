/*
 * Sets up the registry filter screen in Compose. onCreate calls t_2.a with the activity before the
 * base class's onCreate, then sets content that provides text selection colors to everything
 * inside it and renders RegistryFilterRevampScreen with this activity.
 */
package st.babyli.babylist.feature.registry.filter

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.CompositionLocalProvider
import b.t_2
import filterbase.RegistryFilterRevampBaseActivity
import theme.Palette
import viewmodel.ViewModelFactory

class RegistryFilterRevampActivity : RegistryFilterRevampBaseActivity() {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate, so the base class's onCreate always runs after it.
        t_2.a(this)
        super.onCreate(savedInstanceState)

        setContent {
            // Selection handle color plus a translucent highlight of the same color
            val selectionColor = Palette.selectionColor
            val selectionColors = TextSelectionColors(
                selectionColor,
                selectionColor.copy(alpha = 0.4f)
            )
            // Text fields inside the screen take their selection colors from this composition
            // local, not from the theme default.
            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                RegistryFilterRevampScreen(
                    activity = this
                )
            }
        }
    }
}
