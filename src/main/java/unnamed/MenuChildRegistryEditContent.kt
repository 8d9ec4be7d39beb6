package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * The registry appearance screen's content (AppearanceUi): the registry editor
 * (RegistryEditFragment) hosted full size with the screen's state as its arguments, its
 * navigation and save state joined to the menu child's state in [coroutineScope].
 */
@Composable
fun MenuChildScreenContent(state: MenuState, coroutineScope: CoroutineScope, data: Bundle?) {
    MenuChildScreenLambda(data, state, coroutineScope)()
}
