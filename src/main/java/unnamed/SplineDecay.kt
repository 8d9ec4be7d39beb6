/*
 * Reads the platform scroll friction once at class load. Remembers a decay spec built around a
 * SplineDecayProvider for the current density.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import android.view.ViewConfiguration
import androidx.compose.runtime.Composer

@JvmField
val scrollFriction: Float = ViewConfiguration.getScrollFriction()

// Remembers the decay spec; it is created again when the density changes.
fun rememberSplineDecay(composer: Composer): Provider2 {
    if (isTraceInProgress()) {
        traceEventStart(904445851, 0, -1, "androidx.compose.animation.rememberSplineBasedDecay (SplineBasedFloatDecayAnimationSpec.android.kt:40)")
    }
    val cn = composer.consume(CompositionLocals.LocalDensity) as Density
    val densityChanged = composer.changed(cn.density)
    var spec = composer.rememberedValue()
    // A spec is also built on first composition, when nothing is remembered; in every other case
    // the stored spec is returned.
    if (densityChanged || spec === Composer.Empty) {
        spec = ProviderFactory(
            SplineDecayProvider(cn)
        )
        composer.updateRememberedValue(spec)
    }
    val decay = spec as Provider2
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    return decay
}
