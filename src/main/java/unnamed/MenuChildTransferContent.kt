package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import kotlinx.coroutines.CoroutineScope

/**
 * Hosts the transfer and link's second step (TransferFragment) in its menu child screen, as
 * MenuChildContent hosts AddressErrorsFragment: the fragment's navigation and the toolbar's
 * events go through the screen's menu state.
 */
@Composable
fun MenuChildTransferContent(
    args: Bundle?,
    menuState: MenuState,
    scope: CoroutineScope,
) {
    AndroidFragment(
        modifier = Modifier.fillMaxSize(1f),
        clazz = TransferFragment::class.java,
        fragmentState = rememberFragmentState(),
        arguments = args ?: Bundle.EMPTY,
        onUpdate = remember(menuState, scope) { FragmentActionHandler(menuState, scope) },
    )
}
