/*
 * Bundles pointer-velocity and curve-fitting helpers with a value provider and two composable
 * lambda singletons. addPointerInputChange feeds positions, with their history, into the tracker's
 * x and y sample buffers and clears them at press start or after a stale release.
 * polyFitLeastSquares fits up to a quadratic through given samples, using dot for each inner
 * product.
 */
package unnamed

import kotlin.math.sqrt

class SpringCurveFitter : ValueProvider {

    override fun provide(): Any? {
        return SupplierHolder.supplier.get().read()
    }

    companion object {
        init {
            StableComposableLambda(-680524974, false, DiscardedSingletonContent(0))
            StableComposableLambda(599832532, false, OtherDiscardedSingletonContent(0))
        }

        @JvmField
        val primaryContent = StableComposableLambda(-1119174397, false, PrimarySingletonContent())

        @JvmField
        val secondaryContent = StableComposableLambda(648168591, false, SecondarySingletonContent(0))

        @JvmStatic
        fun addPointerInputChange(tracker: PointerVelocityTracker, change: PointerChangeEvent, offset: Long) {
            val positionTracker = tracker.positionTracker
            val yTracker = positionTracker.yTracker
            val xTracker = positionTracker.xTracker
            val isPressStart = PointerChanges.isPressStart(change)
            val uptimeMillis = change.uptimeMillis
            // A press start clears both axes and the move timestamp so samples from an earlier
            // gesture do not mix in.
            if (isPressStart) {
                ArrayUtils.fill(xTracker.samples, null)
                xTracker.index = 0
                ArrayUtils.fill(yTracker.samples, null)
                yTracker.index = 0
                positionTracker.lastMoveEventTimeStamp = 0L
            }
            if (!PointerChanges.isRelease(change)) {
                // Historical positions are added in list order before the current one, each
                // shifted by offset.
                val historical = change.historical ?: emptyList()
                val historicalSize = historical.size
                for (i in 0 until historicalSize) {
                    val historicalChange = historical[i] as HistoricalChange
                    positionTracker.addPosition(
                        historicalChange.uptimeMillis,
                        OffsetMath.plus(historicalChange.position, offset),
                    )
                }
                positionTracker.addPosition(uptimeMillis, OffsetMath.plus(change.position, offset))
            }
            // a release long after the last move starts a fresh sample window
            if (PointerChanges.isRelease(change) && uptimeMillis - positionTracker.lastMoveEventTimeStamp > 40L) {
                ArrayUtils.fill(xTracker.samples, null)
                xTracker.index = 0
                ArrayUtils.fill(yTracker.samples, null)
                yTracker.index = 0
                positionTracker.lastMoveEventTimeStamp = 0L
            }
            positionTracker.lastMoveEventTimeStamp = uptimeMillis
        }

        @JvmStatic
        fun dot(first: FloatArray, second: FloatArray): Float {
            // Only first's length is iterated, so second must be at least as long.
            val length = first.size
            var sum = 0.0f
            for (i in 0 until length) {
                sum += first[i] * second[i]
            }
            return sum
        }

        /**
         * Least-squares polynomial fit of degree up to 2 through the given samples, using a QR
         * decomposition; the coefficients are written into [coefficients].
         */
        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            if (sampleCount == 0) {
                ArgumentChecks.fail("At least one point must be provided")
            }
            // Degree is the smaller of 2 and sampleCount minus 1: one sample fits a constant and
            // two fit a line.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val rows = degree + 1
            val a = Array(rows) { FloatArray(sampleCount) }
            // Row i of a holds x to the power i for each sample, building the Vandermonde matrix
            // column by column.
            for (h in 0 until sampleCount) {
                a[0][h] = 1.0f
                for (i in 1 until rows) {
                    a[i][h] = a[i - 1][h] * x[h]
                }
            }
            val q = Array(rows) { FloatArray(sampleCount) }
            val r = Array(rows) { FloatArray(rows) }
            for (j in 0 until rows) {
                val qj = q[j]
                val aj = a[j]
                System.arraycopy(aj, 0, qj, 0, sampleCount)
                // Gram-Schmidt step: each q row has its projections onto earlier q rows removed.
                for (i in 0 until j) {
                    val qi = q[i]
                    val projection = dot(qj, qi)
                    for (h in 0 until sampleCount) {
                        qj[h] -= qi[h] * projection
                    }
                }
                var norm = sqrt(dot(qj, qj))
                // The norm is floored at 1e-6 so repeated x values that leave a zero vector do not
                // divide by zero.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (h in 0 until sampleCount) {
                    qj[h] *= inverseNorm
                }
                val rj = r[j]
                for (i in 0 until rows) {
                    // r stays upper triangular, with r[j][i] = q_j·a_i for i at or past j.
                    rj[i] = if (i < j) 0.0f else dot(qj, a[i])
                }
            }
            // Back substitution runs from the highest degree. Each coefficient subtracts the
            // already solved higher ones, weighted by r, and divides by the diagonal; x = [0, 1]
            // and y = [1, 3] yield coefficients 1 and 2, that is y = 1 + 2x.
            for (i in degree downTo 0) {
                var value = dot(q[i], y)
                val ri = r[i]
                val next = i + 1
                if (next <= degree) {
                    var j = degree
                    while (true) {
                        value -= ri[j] * coefficients[j]
                        if (j == next) {
                            break
                        }
                        j--
                    }
                }
                // coefficients needs degree + 1 slots; any beyond that are left unchanged.
                coefficients[i] = value / ri[i]
            }
        }
    }
}
