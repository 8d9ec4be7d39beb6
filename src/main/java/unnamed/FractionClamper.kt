package unnamed

import kotlin.math.abs
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Supplies a numeric flag value and clamps fractions to the range 0..1.
 */
class FractionClamper : FlagSource {

    override fun getBatchSize(): Any {
        val entries = FlagRegistry.entries
        return ConfigStore.supplier.get().batchSize().toInt()
    }

    companion object {
        @JvmField
        val defaultStyle: ComposableLambda = composableLambdaInstance(
            -254891999,
            false,
            ComposeLambdaFunction2()
        )

        /**
         * Clamps [f] to 0..1 and stores it at [i] in [fs]; stores NaN and returns 0
         * when the clamped value differs noticeably from [f].
         */
        @JvmStatic
        fun clampFraction(f: Float, fs: FloatArray, i: Int): Int {
            var f1 = if (f < 0.0f) 0.0f else f
            if (f1 > 1.0f) {
                f1 = 1.0f
            }
            // A value outside 0..1 beyond the tolerance is rejected. For example, 1.5 clamps to 1,
            // differs by 0.5, stores NaN and returns 0. A NaN input also stores NaN.
            if (abs(f1 - f) > 1.05e-6f) {
                f1 = Float.NaN
            }
            fs[i] = f1
            return if (!f1.isNaN()) 1 else 0
        }
    }
}
