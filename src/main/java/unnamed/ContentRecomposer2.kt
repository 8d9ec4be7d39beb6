/*
 * A two-argument callback that receives a Composer and an Int, and runs AnimatedStateContent again
 * with the values captured at construction, returning Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

class ContentRecomposer2(
    private val state: StateHolder3<Any>,
    private val theme: Modifier,
    private val progress: AnimationSpec3<Float>,
    private val onClick: (Any) -> Any,
    private val content: ComposableLambda,
    private val flags: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val lw = p1 as Composer
        // The cast only checks that the second argument is an Int; its value is never used.
        p2 as Int
        // The lowest bit is always set on the stored flags before packing, whatever flags held.
        val b = packBits(flags or 1)
        AnimatedStateContent(state, theme, progress, onClick, content, lw, b)
        return Unit
    }
}
