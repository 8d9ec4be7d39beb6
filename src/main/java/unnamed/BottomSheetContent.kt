/*
 * Serves as the content lambda for one of two composables, chosen by a kind tag that each
 * secondary constructor fixes. Kind 0 renders a debug menu item from a title and nested content.
 * Kind 1 hosts the edit-arrival-date screen inside its bottom-sheet fragment.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.debug.DebugMenuComposables
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class BottomSheetContent private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags argument is dropped; only the title and content are kept.
     */
    constructor(title: String, content: ComposableLambda, @Suppress("UNUSED_PARAMETER") flags: Int) : this(0, title, content)
    /**
     * Stores the fragment and the location that the screen will be built from.
     */
    constructor(fragment: EditArrivalDateBottomSheetDialogFragment, location: AnalyticsEvents.EventLocation) : this(1, fragment, location)
    override fun invoke(composer: Composer, int: Int) {
    when (kind) {
        0 -> DebugMenuComposables.DebugItem(first as String, second as ComposableLambda, composer, cx2.b(49))
        else -> {
            val fragment = first as EditArrivalDateBottomSheetDialogFragment
            val location = second as AnalyticsEvents.EventLocation
            if (composer.q(int and 1, (int and 3) != 2)) {
                if (rw3.d()) {
                    rw3.f(
                        "st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetDialogFragment.onCreateView.<anonymous>.<anonymous> (EditArrivalDateBottomSheetDialogFragment.kt:32)",
                        685992806, int, -1
                    )
                }
                // Builds an EditArrivalDateBottomSheetScreen from the stored location and shows it
                // through the fragment's blCircuit.
                fragment.blCircuit.Content(fragment, EditArrivalDateBottomSheetScreen(location), null, composer, 0, 4)
                if (rw3.d()) {
                    rw3.e()
                }
            } else {
                composer.F()
            }
        }
    }
}
}
