/*
 * Supplies a mutation policy whose values are never equivalent, a remembered default fling
 * behavior, and a Density built from a Context's display metrics and font scale.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import android.content.Context
import androidx.compose.runtime.Composer

class ScrollDefaults : MutationPolicy {
    /**
     * Fixed at 1, so toString returns "NeverEqualPolicy".
     */
    val kind: Int = 1

    override fun equivalent(a: Any?, b: Any?): Boolean {
        // Every comparison reports a difference, so under this policy each write counts as a
        // change even when the value is the same.
        return false
    }

    override fun toString(): String = when (kind) {
        1 -> "NeverEqualPolicy"
        else -> super.toString()
    }

    companion object {
        @JvmField
        val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(
            -1943336130, false, ScrollDefaultsBlock()
        )

        @JvmField
        val neverEqual: ScrollDefaults = ScrollDefaults()

        @JvmStatic
        fun flingBehavior(changed: Int, composer: Composer): DefaultFlingBehavior {
            // Two trace sections are opened here and must stay balanced with the two traceEventEnd
            // calls below, which close them in reverse order.
            if (isTraceInProgress()) {
                traceEventStart(1107739818, changed, -1, "androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior (Scrollable.kt:622)")
            }
            if (isTraceInProgress()) {
                traceEventStart(162564459, 0, -1, "androidx.compose.foundation.gestures.rememberPlatformDefaultFlingBehavior (Scrollable.android.kt:28)")
            }
            val decay = SplineDecay.rememberSplineBasedDecay(composer)
            val invalid = composer.changed(decay)
            var remembered = composer.rememberedValue()
            // The fling behavior is recreated only when the decay spec changes or the slot is
            // empty, so recompositions reuse one instance.
            if (invalid || remembered === Composer.Empty) {
                remembered = DefaultFlingBehavior(decay)
                composer.updateRememberedValue(remembered)
            }
            val defaultFlingBehavior = remembered as DefaultFlingBehavior
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return defaultFlingBehavior
        }

        @JvmStatic
        fun density(context: Context): Density {
            val fontScale = context.getResources().getConfiguration().fontScale
            // When the factory returns null for this scale, a linear converter for the same scale
            // is used instead.
            val toSpOrNull = FontScaleConverterFactory.forScale(fontScale)
            return Density(
                context.getResources().getDisplayMetrics().density,
                fontScale,
                if (toSpOrNull != null) toSpOrNull else LinearFontScaleConverter(fontScale)
            )
        }
    }
}
