/*
 * Animates the state's offset back to the packed zero offset using the supplied motion spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadFrameCoroutine(
    val state: OffsetAnimationState,
    val spec: MotionSpec<PackedOffset>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.offset.animateTo(PackedOffset(0L), spec)
    }
}
