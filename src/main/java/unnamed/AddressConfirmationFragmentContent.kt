/*
 * Embeds the address confirmation fragment in Compose. It passes the fragment a bundle of
 * arguments and an update callback built from the menu state and the coroutine scope.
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

// Hosts the fragment with the given arguments, falling back to an empty bundle.
@Composable
fun AddressConfirmationFragmentContent(args: Bundle?, menuState: MenuState, onNavigate: CoroutineScope) {
    val modifier = Modifier.fillMaxSize(1f)
    val bundle = args ?: Bundle.EMPTY
    // Remembered on the menu state and scope, so AndroidFragment gets the same handler instance
    // until either of them changes.
    val setup =
        remember(menuState, onNavigate) { FragmentActionHandler(menuState, onNavigate) }
    AndroidFragment(
        clazz = AddressConfirmationFragment::class.java,
        modifier = modifier,
        fragmentState = rememberFragmentState(),
        arguments = bundle,
        onUpdate = setup,
    )
}
