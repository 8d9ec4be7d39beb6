/*
 * Holds two composable bodies chosen by arity. Arity 0 emits one layout node that holds an image,
 * a heading text and AdoptionAgeContent for the captured state. Any other arity installs result
 * handlers for the alert and sheet results on the overlay host data and returns the updated copy.
 * The sheet step works on the host data that already carries the alert handler.
 */
package unnamed

import kotlin.Unit
import kotlin.reflect.full.createType
import st.babyli.babylist.feature.debugmenu.overlay.TestAlertScreen
import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetScreen
import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetPresenter
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeUiKt
import androidx.compose.runtime.Composer

// Two composable lambdas sharing one class; arity selects which one runs.
class ScreenResultFunction(
    val capture: Any?,
    val arity: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Any arity other than 0 takes the overlay branch, not just 1.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (arity) {
        0 -> {
            val state = capture as ResumeAdoptionAgeScreen.State
            val composer = p1 as Composer
            val value = p2 as Int
            // When q returns false the body is skipped and composer.F() runs instead.
            if (composer.q(value and 1, (value and 0x11) != 16)) {
                // The trace start here and rw3.e() at the end are both guarded by rw3.d(), so they
                // stay paired.
                if (rw3.d()) {
                    rw3.f(
                        "st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeUi.<anonymous> (ResumeAdoptionAgeUi.kt:60)",
                        1810398929, value, -1,
                    )
                }
                val modifier = b9b.a.a
                val paddedModifier = yt3.h(modifier, 16f, 0f, 2)
                val measurePolicy = i83.a(zd0.c, pj.a.m, composer, 0)
                val compositeKeyHash = utb.b(composer).hashCode()
                val localMap = composer.o()
                val materializedModifier = kw3.c(composer, paddedModifier)
                val factory = ew3.a.b
                if (composer.k() == null) {
                    utb.d()
                }
                // composer.C() opens the node that composer.t() closes after the children;
                // composer.g() decides between E(factory) and p().
                composer.C()
                if (composer.g()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                // Each xch call pairs one value with a slot of ew3.a.
                xch.f(composer, measurePolicy, ew3.a.f)
                xch.f(composer, localMap, ew3.a.e)
                xch.f(composer, compositeKeyHash, ew3.a.g)
                xch.e(composer, ew3.a.h)
                xch.f(composer, materializedModifier, ew3.a.d)
                // The image takes the base modifier sized with 64f, not the padded one.
                dy8.a(s6c.a(R.drawable.screen_result_function, 0, composer), null, rlf.m(modifier, 64f), null, null, 0f, null, composer, 56, 120)
                xsf.d(4f, composer, 0)
                eog.c(
                    kp9.f(R.string.screen_result_function, 0, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.heading,
                    composer, 0, 0, 131070,
                )
                xsf.d(32f, composer, 0)
                ResumeAdoptionAgeUiKt.AdoptionAgeContent(state, composer, 0)
                composer.t()
                if (rw3.d()) {
                    rw3.e()
                }
            } else {
                composer.F()
            }
            Unit
        }
        else -> {
            val presenter = capture as TestComplexBottomSheetPresenter
            val hostData = p0 as OverlayHostData
            val composer = p1 as Composer
            val value = p2 as Int
            // The group key matches the trace key and is closed by composer.G() before returning.
            composer.N(-194858357)
            if (rw3.d()) {
                rw3.f(
                    "st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetPresenter.present.<anonymous> (TestComplexBottomSheet.kt:131)",
                    -194858357, value, -1,
                )
            }
            // The callback is rebuilt and stored with composer.r only when M reports that the
            // presenter changed or the slot still holds the empty sentinel; otherwise the
            // remembered one is reused.
            val alertCallbackChanged = composer.M(presenter)
            var alertCallback = composer.y()
            val empty = Composer.a.a
            if (alertCallbackChanged || alertCallback == empty) {
                alertCallback = AlertResultCallback(presenter, 2)
                composer.r(alertCallback)
            }
            // Unchecked cast of the remembered slot value to a one-argument callback.
            val onAlertResult = alertCallback as (Any?) -> Unit
            val logger = OverlayLog.logger
            logger.b("HandleOverlay for result ${TestAlertScreen.Result::class}")
            // x1e.l wraps the handler, and its .value is read at once.
            val alertHandler = x1e.l(
                OverlayHostData.ResultHandler(TestAlertScreen.Result::class, onAlertResult), composer, 0,
            ).value as OverlayHostData.ResultHandler<OverlayResult>
            // An existing handler for the same Result type is swapped in place through
            // ListEdits.replace; otherwise the new one is appended.
            val existingAlertHandler = hostData.findResultHandler(TestAlertScreen.Result::class.createType())
            val handlers = hostData.resultHandlers
            val alertHandlers =
                if (existingAlertHandler != null) {
                    logger.f("HandleOverlay - Update host data, replace result handler for ${TestAlertScreen.Result::class}")
                    ListEdits.replace(handlers, existingAlertHandler, alertHandler)
                } else {
                    logger.f("HandleOverlay - Update host data, add new result handler for ${TestAlertScreen.Result::class}")
                    handlers + alertHandler
                }
            // withResultHandlers builds host data with the edited list; later steps read from this
            // instead of hostData so the alert edit is kept.
            val withAlertHandler = OverlayHostData.withResultHandlers(hostData, alertHandlers)
            val currentHandlers = withAlertHandler.resultHandlers
            val sheetCallbackChanged = composer.M(presenter)
            var sheetCallback = composer.y()
            // Same remember check as for the alert callback, against a separate slot.
            if (sheetCallbackChanged || sheetCallback == empty) {
                sheetCallback = SheetResultCallback(presenter, 3)
                composer.r(sheetCallback)
            }
            val onSheetResult = sheetCallback as (Any?) -> Unit
            logger.b("HandleOverlay for result ${TestComplexBottomSheetScreen.Result::class}")
            val sheetHandler = x1e.l(
                OverlayHostData.ResultHandler(TestComplexBottomSheetScreen.Result::class, onSheetResult), composer, 0,
            ).value as OverlayHostData.ResultHandler<OverlayResult>
            // Searched in withAlertHandler, which already includes the alert handler.
            val existingSheetHandler =
                withAlertHandler.findResultHandler(TestComplexBottomSheetScreen.Result::class.createType())
            val sheetHandlers =
                if (existingSheetHandler != null) {
                    logger.f("HandleOverlay - Update host data, replace result handler for ${TestComplexBottomSheetScreen.Result::class}")
                    ListEdits.replace(currentHandlers, existingSheetHandler, sheetHandler)
                } else {
                    logger.f("HandleOverlay - Update host data, add new result handler for ${TestComplexBottomSheetScreen.Result::class}")
                    currentHandlers + sheetHandler
                }
            // The returned host data holds both handlers.
            val result = OverlayHostData.withResultHandlers(withAlertHandler, sheetHandlers)
            if (rw3.d()) {
                rw3.e()
            }
            composer.G()
            result
        }
    }
}
