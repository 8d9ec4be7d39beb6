/*
 * Helpers for pointer input: extension properties classify a change by its pressed state before
 * and after, clampedOffset gives the movement since the previous position, and isOutOfBounds tests
 * the position against the window size. Positions and sizes arrive packed into the two 32-bit
 * halves of a Long.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object DragStateUtils {

  val defaultContent: ComposableLambda = composableLambdaInstance(1231553104, false, DefaultContentBlock())

  inline val PointerInputChange.isSwipeAllowed: Boolean
    get() = !isConsumed && previouslyNotPressed

  inline val PointerInputChange.previouslyNotPressed
    get() = !previousPressed && pressed

  inline val PointerInputChange.isSwipeCancelled: Boolean
    get() = !isConsumed && previousPressed && !pressed

  inline val PointerInputChange.previouslyPressed
    get() = previousPressed && !pressed

  fun PointerInputChange.clampedOffset(ignoreConsumed: Boolean): Long {
    val previous = previousPosition
    val delta = PackedOffsets.subtract(position, previous)
    // The delta is dropped to zero for a consumed change unless ignoreConsumed is set.
    if (!ignoreConsumed && isConsumed) {
      return 0L
    }
    return delta
  }

  // Sizes are packed: high 32 bits hold the width, low 32 bits the height
  fun PointerInputChange.isOutOfBounds(
    windowSize: Long,
    viewSize: Long
  ): Boolean {
    // Padding is the view size only when type equals 1, else zero; for example, window width 1080,
    // view width 200 and type 1 flag an x above 1280 or below -200. Window halves are read as Int,
    // position and view halves as float bits.
    val touchFactor = if (type == 1) 1 else 0
    val packedPosition = position
    val screenX = Float.fromBits((packedPosition shr 32).toInt())
    val screenY = Float.fromBits((packedPosition and 0xffffffffL).toInt())
    val viewWidth = Float.fromBits((viewSize shr 32).toInt())
    val multiplier = touchFactor.toFloat()
    val widthPadding = viewWidth * multiplier
    val heightPadding = Float.fromBits((viewSize and 0xffffffffL).toInt()) * multiplier

    val cx = screenX > (windowSize shr 32).toInt() + widthPadding
    val lx = screenX < -widthPadding
    val dy = screenY < -heightPadding
    val uy = screenY > (windowSize and 0xffffffffL).toInt() + heightPadding

    return cx or lx or dy or uy
  }

}
