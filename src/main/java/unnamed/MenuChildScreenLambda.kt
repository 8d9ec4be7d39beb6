/*
 * Composable that hosts RegistryEditFragment filling its space, given `args` or an empty bundle
 * when null. The FragmentActionHandler is remembered with callback and scope as keys, so a new one
 * is made only when either changes.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState

class MenuChildScreenLambda(
    private val args: Bundle?,
    private val callback: MenuState,
    private val scope: ContextProvider
) {
    @Composable
    operator fun invoke() {
        AndroidFragment(
            RegistryEditFragment::class.java,
            Modifier.fillMaxSize(),
            rememberFragmentState(),
            args ?: Bundle.EMPTY,
            remember(callback, scope) { FragmentActionHandler(callback, scope) }
        )
    }
}
