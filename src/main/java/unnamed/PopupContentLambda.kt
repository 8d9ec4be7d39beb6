/*
 * Composer body for popup content. It wraps ku(popup, popupShouldRender) with ce3.b and passes
 * that to ux3.a together with xt.b.a(true).
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class PopupContentLambda(
    private val popup: npc, private val popupShouldRender: MutableState
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Both tests read the low bits of changed: bit 0, and whether bits 0–1 differ from 2. When
        // composer.q rejects them, composer.F() runs instead.
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            // rw3.f and rw3.e run only while rw3.d() is true, and they bracket the body.
            if (rw3.d()) {
                rw3.f(
                    "androidx.compose.ui.window.Popup.<anonymous>.<anonymous>.<anonymous> (AndroidPopup.android.kt:440)",
                    -297523940, changed, -1
                )
            }
            ux3.a(
                xt.b.a(true),
                ce3.b(1022273628, ku(popup, popupShouldRender), composer),
                composer,
                56
            )
            if (rw3.d()) {
                rw3.e()
            }
        } else {
            composer.F()
        }
    }
}
