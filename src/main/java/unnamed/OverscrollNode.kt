/*
 * Turns vertical nested-scroll deltas into an overscroll distance and a damped drag offset. k0 and
 * B0 route deltas to performFling, which updates overscrollAnimatable and derives
 * dragOffsetAnimatable from half of it. E1 hands the vertical velocity to settleOverscroll, which
 * may call onLimitReached and then zeroes both offsets. While isEnabled is true no delta is
 * consumed and the drag offset starts at the threshold.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.pow

class OverscrollNode(
    var isEnabled: Boolean,
    var onLimitReached: () -> Unit,
    var flingEnabled: Boolean,
    var overscrollState: l9d,
    var thresholdDp: Float,
) : ql5(),
  kjb {

  val nestedScrollHandler = qjb(this, null)

  /**
   * Damped offset derived from overscrollAnimatable; it never exceeds twice the threshold.
   */
  val dragOffsetAnimatable = d8c(0f)
  val overscrollAnimatable = d8c(0f)

  /**
   * Recomputed from thresholdDp on each call, so later changes to that field take effect.
   */
  fun getThresholdPx(): Int {
    return nl5.g(this).V.D0(thresholdDp)
  }

  override fun n2() {
    v2(nestedScrollHandler)
    kx1.c(j2()) {
      overscrollState.c(if (isEnabled) 1f else 0f)
    }

    setDragOffset(if (isEnabled) getThresholdPx().toFloat() else 0f)
  }

  override fun B0(source: Int, consumed: Long, available: Long): Long {
    if (overscrollState.b() || !flingEnabled || source != 1) {
      return 0L
    }

    val retVal = performFling(available)

    kx1.c(j2()) {
      // Rechecked inside the block, so the ratio is written only if b() is still false when it
      // runs; a drag offset of 50 with a threshold of 100 writes 0.5.
      if (!overscrollState.b()) {
        overscrollState.c(
          dragOffsetAnimatable.c() / getThresholdPx()
        )
      }
    }

    return retVal
  }

  override fun k2(): Boolean = false

  override fun k0(source: Int, available: Long): Long {
    if (overscrollState.b()) {
      return 0L
    }

    if (!flingEnabled) {
      return 0L
    }

    // The low 32 bits of the packed offset hold the vertical component.
    if (source == 1 && Float.fromBits((available and 0xffffffffL).toInt()) < 0f) {
      return performFling(available)
    }

    return 0L
  }

  fun performFling(available: Long): Long {
    val distanceToConsume =
      if (isEnabled) {
        0f
      } else {
        // Clamped at zero: with an overscroll of 30 and a delta of -50 the offset becomes 0, and
        // only -30 is reported as consumed.
        var newValue = Float.fromBits((available and 0xffffffffL).toInt()) + overscrollAnimatable.c()
        if (newValue < 0) {
          newValue = 0f
        }
        val consumed = newValue - overscrollAnimatable.c()
        setOverscrollOffset(newValue)
        // Past the threshold the drag offset grows with a damped curve.
        val dragOffset =
          if (overscrollAnimatable.c() * 0.5f <= getThresholdPx()) {
            overscrollAnimatable.c() * 0.5f
          } else {
            // With a threshold of 100 and an overscroll of 300, half is 150, overshoot is 0.5,
            // damped is 0.4375 and the drag offset is 143.75; overshoot stops at 2, which gives at
            // most twice the threshold.
            val overshoot = (abs(overscrollAnimatable.c() * 0.5f / getThresholdPx()) - 1f).coerceIn(0f, 2f)
            val damped = overshoot - overshoot.toDouble().pow(2.0).toFloat() / 4f
            getThresholdPx() + getThresholdPx() * damped
          }
        setDragOffset(dragOffset)
        consumed
      }

    // Packs x as zero in the high 32 bits and the consumed y in the low 32 bits.
    return (0f.toRawBits().toLong() shl 32) or (distanceToConsume.toRawBits().toLong() and 0xffffffffL)
  }

  override suspend fun E1(available: Long): elh {
    val availableY = elh.c(available)

    val y = settleOverscroll(availableY)

    return elh(PlayServicesHelper.packFloats(0f, y))
  }

  suspend fun settleOverscroll(availableVelocity: Float): Float {
    if (isEnabled) {
      return 0f
    }

    val animationOffset = overscrollAnimatable.c() * 0.5f

    if (animationOffset > getThresholdPx()) {
      onLimitReached()
    }

    // A velocity is passed back only when there was some overscroll and the velocity is not
    // negative.
    val flingVelocity = if (overscrollAnimatable.c() == 0f || availableVelocity < 0) 0f else availableVelocity

    resetOffsets()
    setOverscrollOffset(0f)

    return flingVelocity
  }

  suspend fun resetOffsets() {
    try {
      // The finally block zeroes both offsets even if this call throws.
      ux.c(overscrollState.a, 0f)
    } finally {
      setOverscrollOffset(0f)
      setDragOffset(0f)
    }
  }

  suspend fun animateRelease() {
    try {
      ux.c(overscrollState.a, 1f)
    } finally {
      if (J) {
        setOverscrollOffset(getThresholdPx().toFloat())
        setDragOffset(getThresholdPx().toFloat())
      }
    }
  }

  fun setOverscrollOffset(offset: Float) {
    overscrollAnimatable.M(offset)
  }

  fun setDragOffset(offset: Float) {
    dragOffsetAnimatable.M(offset)
  }
}
