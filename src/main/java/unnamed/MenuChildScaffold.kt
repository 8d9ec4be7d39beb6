/*
 * Hosts BundledShippingFragment in Compose, filling all available space, with an empty arguments
 * bundle and remembered fragment state. It also supplies a FragmentActionHandler built from the
 * screen and scope.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import kotlinx.coroutines.CoroutineScope

class MenuChildScaffold(
    @JvmField val screen: MenuState,
    @JvmField val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        // The handler is keyed on screen and scope, so it is rebuilt only when one of them changes
        // across recompositions.
        AndroidFragment<BundledShippingFragment>(
            Modifier.fillMaxSize(1.0f),
            rememberFragmentState(),
            Bundle.EMPTY,
            remember(screen, scope) { FragmentActionHandler(screen, scope) },
        )
    }
}
