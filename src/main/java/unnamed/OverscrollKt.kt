/*
 * Reads the current overscroll factory and remembers one effect per factory, returning null when
 * no factory is provided.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val LocalOverscrollFactory: ComputedValueDelegate = ComputedValueDelegate(ContextRequestFactory())

@Composable
fun rememberOverscrollEffect(): OverscrollEffect? {
    return LocalOverscrollFactory.current?.let { factory ->
        remember(factory) {
            factory.create()
        }
    }
}
