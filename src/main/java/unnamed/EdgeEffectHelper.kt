/*
 * Decides whether an edge effect absorbs a fling. It estimates how far the velocity would travel
 * at this density and compares that with the effect's current pull distance times sign. When the
 * fling fits, the effect absorbs the rounded velocity and the velocity is returned as consumed;
 * otherwise 0 is returned.
 */
package unnamed

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.widget.EdgeEffect
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt

object EdgeEffectHelper {
    @JvmStatic
    fun absorbVelocity(edge: EdgeEffect, velocity: Float, sign: Float, density: Density): Float {
        // Distance a fling with this velocity would travel
        val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
        val decelerationBase = FACTOR_A * physicalCoefficient
        // This works out to decelerationBase × (0.35·|velocity| / decelerationBase) raised to
        // FACTOR_B / FACTOR_C.
        val flingDistance = (exp(
            FACTOR_B / FACTOR_C * ln((abs(velocity) * 0.35f).toDouble() / decelerationBase)
        ) * decelerationBase).toFloat()

        val distancePull = if (SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectCompat.getDistanceCompat(edge)
        } else {
            0f
        }


        // Below Android 12 the pull distance counts as 0. There, an effect that is still animating
        // is not absorbed again, but the velocity is still reported as consumed.
        return if (flingDistance <= distancePull * sign) {
            val reclamp = velocity.roundToInt()
            if (SDK_INT >= Build.VERSION_CODES.S) {
                edge.onAbsorb(reclamp)
                velocity
            } else {
                if (!edge.isFinished) {
                    velocity
                } else {
                    edge.onAbsorb(reclamp)
                    velocity
                }
            }
        } else {
            0f
        }
    }
}
