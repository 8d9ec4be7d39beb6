/*
 * Shows TransferLinkFragment inside Compose, filling the available space and passing the given
 * arguments. A FragmentActionHandler built from the menu state and navigator is given to
 * AndroidFragment as its onUpdate callback, so it receives the fragment instance.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState

class TransferLinkFragmentContent(
    private val arguments: Bundle,
    private val menuState: MenuState,
    private val navigator: ContextProvider,
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxSize(1f)
        // Keyed on menuState and navigator, so a new handler is built only when one of them
        // changes.
        val menuChildNavigation = remember(menuState, navigator) {
            FragmentActionHandler(
                menuState,
                navigator,
            )
        }

        AndroidFragment<TransferLinkFragment>(
            modifier = modifier,
            fragmentState = rememberFragmentState(),
            arguments = arguments,
            onUpdate = menuChildNavigation,
        )
    }

}
