/*
 * Composable body that captures a fragment class, a modifier, a scope, an optional Bundle and a
 * result callback. On each call it passes them, with the Composer, to AndroidFragment. Neither the
 * changed argument nor the flags constructor value is read, and a fixed packBits(49) is passed to
 * AndroidFragment instead.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScreenRenderLambda(
    @JvmField val hostClass: Class<Any>,
    @JvmField val uiComponents: Modifier,
    @JvmField val lifecycleScope: ScreenScope,
    @JvmField val payload: Bundle?,
    @JvmField val onActivityResult: (Any) -> Unit,
    flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        AndroidFragment(
            hostClass,
            uiComponents,
            lifecycleScope,
            payload,
            onActivityResult,
            composer,
            packBits(49)
        )
    }
}
