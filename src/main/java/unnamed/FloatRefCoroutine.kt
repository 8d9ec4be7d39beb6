/*
 * Scrolls the handle by a fixed amount and writes the returned distance into a shared float
 * holder.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatRefCoroutine(val result: Ref.FloatRef, val factor: Float) {

	suspend fun run(scope: ScrollHandle) {
		val consumed = scope.scrollBy(factor)
		result.element = consumed
	}
}
