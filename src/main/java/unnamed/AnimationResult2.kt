/*
 * Pairs an animation's final state with the reason it ended, and toString prints both.
 */
package unnamed

class AnimationResult2<T, V : AnimationVector>(val endState: VectorizedSpec<T, V>, val endReason: AnimationEndReason) {
    override fun toString(): String {
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}
