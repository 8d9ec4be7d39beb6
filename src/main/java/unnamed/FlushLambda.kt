/*
 * Suspend function object that hands its owner's buffer to the owner's flush.
 */
package unnamed

class FlushLambda(val owner: ModifierState) : suspend () -> Unit {
	override suspend fun invoke() {
		owner.flush(owner.buffer)
	}
}
