/*
 * Fills the available space with an AddressErrorsFragment, passing args or an empty Bundle when
 * args is null. The FragmentActionHandler is remembered with menuState and the scope as keys, so
 * it is rebuilt only when either changes.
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

@Composable
fun MenuChildContent(
    args: Bundle?,
    menuState: MenuState,
    example: CoroutineScope,
) {
    AndroidFragment(
        modifier = Modifier.fillMaxSize(1f),
        clazz = AddressErrorsFragment::class.java,
        fragmentState = rememberFragmentState(),
        arguments = args ?: Bundle.EMPTY,
        onUpdate = remember(menuState, example) { FragmentActionHandler(menuState, example) },
    )
}
