/*
 * Hosts MenuChildFragment inside a composable, passing an empty argument bundle and an updater
 * built from the navigator and scope.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import com.slack.circuit.runtime.Navigator

// Fills the screen with the menu child fragment.
@Composable
fun MenuChildScreenContent4(navigator: Navigator, scope: CoroutineScope) {
    val modifier = Modifier.fillMaxSize()
    // Remembered by navigator and scope, so recompositions reuse one updater until either of them
    // changes.
    val onUpdate = remember(navigator, scope) {
        MenuChildFragmentUpdater(navigator, scope)
    }

    yr.a(
        MenuChildFragment::class.java,
        modifier,
        ap7.e(),
        Bundle.EMPTY,
        onUpdate,
    )
}
