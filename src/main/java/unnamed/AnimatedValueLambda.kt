/*
 * Runs once per frame time. It builds an AnimationFrame from value, the plan's converter and
 * target, scope and a StateLambda wrapping measurer. AnimationFrames.step then advances the frame,
 * and the frame is published through resultRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Builds an [AnimationFrame] for the given frame time, advances it and stores it in [resultRef].
 */
class AnimatedValueLambda(
    val resultRef: Ref.ObjectRef<Any?>,
    val value: Any?,
    val state: AnimationPlan,
    val scope: HandleSource,
    val measurer: VectorizedSpec,
    val maxWidth: Float,
    val onComplete: (Any?) -> Unit
) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        val frameTime = p1
        val plan = state
        val converter: ValueConverter = plan.converter()
        val target: Any? = plan.target()
        val spec: VectorizedSpec = measurer
        val callback = StateLambda(spec, 4)
        val initialValue: Any? = value
        val handle: HandleSource = scope
        val frame = AnimationFrame(
            initialValue,
            converter,
            handle,
            frameTime,
            target,
            frameTime,
            callback
        )
        // The frame reaches resultRef only after step returns, so a throwing step leaves
        // resultRef's previous element in place.
        AnimationFrames.step(frame, frameTime, this.maxWidth, plan, spec, this.onComplete)
        this.resultRef.element = frame
    }
}
