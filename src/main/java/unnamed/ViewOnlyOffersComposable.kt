/*
 * Composable body for a sheet fragment that renders a ViewOnlyOffersScreen through the fragment's
 * blCircuit content call. The screen is built from the held screen arguments, navigator and offer
 * id. It skips its work when the composer reports nothing to execute.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersScreen
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersSheet

class ViewOnlyOffersComposable(
    val fragment: ViewOnlyOffersSheet,
    val screenArgs: ViewOnlyOffersScreen.ScreenArgs,
    val navigator: EventLocation,
    val offerId: Int?
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        // Passes bit 0 of changed and whether the low two bits differ from 2; when false, the
        // group is skipped and the previous output stays.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart(874535364, changed, -1, "st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersBottomSheetDialogFragment.onCreateView.<anonymous>.<anonymous> (ViewOnlyOffersBottomSheetDialogFragment.kt:39)")
            }
            val blCircuit = fragment.blCircuit
            // A new screen object is built on every run, and a null offerId is passed through
            // unchanged.
            blCircuit.content(fragment, ViewOnlyOffersScreen(screenArgs, navigator, offerId), null, composer, 0, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
