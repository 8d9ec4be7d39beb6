/*
 * Measures its child, passes the packed size and the incoming constraints to measureBlock, and
 * applies the returned anchor set and target value to the shared AnchorState. state and
 * measureBlock must be set before measure runs, since both are read with !!.
 */
package unnamed

import androidx.compose.ui.Modifier

class MeasuredStateNode<T> : Modifier.ModifierNode, MeasuringNode {
  var state: AnchorState<T>? = null
  var measureBlock: ((size: PackedSize, constraints: PackedConstraints) -> Pair<AnchorSet<T>, T>)? = null
  var owner: NodeOwner? = null
  var hasMeasured: Boolean = false

  /**
   * Always throws; only the Int constructor yields a usable node.
   */
  constructor() : super() {
    throw NullPointerException()
  }

  constructor(marker: Int) : super()

  override fun reset() {
    hasMeasured = false
  }

  override fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
    val placeable = measurable.measure(constraints)
    // Runs on every pass that is not lookahead, but in lookahead only until the first lookahead
    // measure; reset clears that mark so the next lookahead runs it again.
    if (!measureScope.isLookingAhead() || !hasMeasured) {
      val width = placeable.width
      // Width in the high 32 bits, height in the low 32 bits.
      val packedSize = (placeable.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
      val pair = measureBlock!!.invoke(PackedSize(packedSize), PackedConstraints(constraints))
      val state = state!!
      val anchors = pair.first
      val newValue = pair.second
      if (state.currentAnchors() != anchors) {
        state.anchorsState.setValue(anchors)
        val mutex = state.dragGuard.mutex
        // If the drag guard's mutex is already held, the offset and current value are left alone
        // and newValue is parked as pending instead.
        val locked = mutex.tryLock()
        if (locked) {
          try {
            val offset = state.offset
            val position = state.currentAnchors().positionOf(newValue)
            // NaN means newValue has no position among the new anchors, so the offset stays where
            // it is and any pending value is kept.
            if (!position.isNaN()) {
              FloatStates.set(offset, position)
              state.setPendingValue(null)
            }
            state.setCurrentValue(newValue)
          } finally {
            mutex.unlock(null)
          }
        }
        if (!locked) {
          state.setPendingValue(newValue)
        }
      }
    }
    hasMeasured = measureScope.isLookingAhead() || hasMeasured
    return MeasureScope.layout(
      measureScope,
      placeable.width,
      placeable.height,
      PlacementBlock(measureScope, this, placeable, 0),
    )
  }
}
