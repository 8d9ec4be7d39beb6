/*
 * Maps float positions within a min–max range to anchor states of type T, and maps states back to
 * positions.
 */
package unnamed

interface AnchorsSpec<out T> {
	val minPosition: Float
	val maxPosition: Float
	fun stateFor(position: Float, animate: Boolean): T
	fun stateAtPosition(position: Float): T
	fun positionOf(key: @UnsafeVariance T): Float
	fun isReachable(key: @UnsafeVariance T): Boolean
}
