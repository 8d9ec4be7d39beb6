/*
 * Takes the main-axis component of the pointer position from the scroller and animates from that
 * value with no initial velocity, using a ScrollSession built from the thumb-length reference, the
 * scroller and the coroutine scope as the block.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class FloatRefFlowCollector(
    private val `$this_animateColor`: OrientedScroller,
    private val `$pointerPosition`: Long,
    private val `$thumbLength`: Ref.FloatRef
) {
    suspend fun collect(`$this$async`: CoroutineScope3) {
        val displacement = `$this_animateColor`.mainAxisComponent(`$pointerPosition`)
        AnimationRunner.animate(
            initialValue = displacement,
            initialVelocity = null,
            block = ScrollSession(`$thumbLength`, `$this_animateColor`, `$this$async`)
        )
    }
}
