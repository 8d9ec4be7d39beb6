package unnamed

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun MenuChildContent(
    args: Bundle?,
    menuState: MenuState,
    example: CoroutineScope,
) {
    AndroidFragment(
        modifier = Modifier.size(1f),
        clazz = AddressErrorsFragment::class.java,
        fragmentState = rememberFragmentState(),
        arguments = args ?: Bundle.EMPTY,
        onUpdate = remember(menuState, example) { MenuFragmentUpdater(menuState, example) },
    )
}
