/*
 * Sets up the registry organize screen in Compose, in the same way as the filter activity. t_2.a
 * runs on the activity before the base onCreate. The content wraps RegistryOrganizeScreen in
 * selection colors. onStart attaches the activity to the application object when that object is an
 * App. Both lateinit fields must be assigned before anything reads them.
 */
package st.babyli.babylist.feature.registry.organize

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.CompositionLocalProvider
import b.t_2
import items.RegistryItems
import kotlinx.coroutines.flow.Flow
import organizebase.RegistryOrganizeBaseActivity
import st.babyli.babylist.App
import theme.Palette
import viewmodel.ViewModelFactory

class RegistryOrganizeActivity : RegistryOrganizeBaseActivity() {
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var items: Flow<RegistryItems>

    override fun onCreate(savedInstanceState: Bundle?) {
        t_2.a(this)
        super.onCreate(savedInstanceState)

        setContent {
            // Selection handle color plus a translucent highlight of the same color
            val selectionColor = Palette.selectionColor
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                selectionColor,
                selectionColor.copy(alpha = 0.4f))
            ) {
                RegistryOrganizeScreen(
                    activity = this
                )
            }
        }
    }

    /**
     * onStart runs again each time the activity returns to the foreground, so attach can be called
     * many times for one instance.
     */
    override fun onStart() {
        super.onStart()
        (applicationContext as? App)?.attach(this)
    }
}
