/*
 * Shows a HelpLinksFragment that fills the available space. Its update callback is a
 * FragmentAttachHandler built from the menu state and the coroutine scope passed in.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import kotlinx.coroutines.CoroutineScope

@Composable
public fun MenuChildScreenContent(
    state: MenuState,
    scope: CoroutineScope
) {
    AndroidFragment<HelpLinksFragment>(
        modifier = Modifier.fillMaxSize(),
        onUpdate = FragmentAttachHandler(
            screen = state,
            scope = scope
        )
    )
}
