/*
 * Runs one animated-content item during composition: it casts its three untyped arguments to a
 * scope, a composer and a change mask, and either skips the group or composes the body. The body
 * keeps a remembered ContentDisposeEffect that is rebuilt when the transition state, target value
 * or transform changes, and registers it as a disposable effect for the scope. It then records the
 * scope's target size in the transform's size map under the target value. Finally it renders the
 * content lambda with a scope object that is remembered once.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import kotlin.jvm.internal.Lambda

class AnimatedContentItemLambda(
    @JvmField val transitionState: ArrayStore<Any?>,
    @JvmField val targetValue: Any?,
    @JvmField val transform: ContentTransitionScope<Any?>,
    @JvmField val contentModifier: ContentLambda
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as VisibilityScope
        val composer = composerArg as ComposeContext
        var changed = (changedArg as Number).toInt()
        // When neither bit of mask 6 is set, the scope's change state is worked out here and
        // folded into the mask as 4 if it changed or 2 if it did not. Bit 8 decides whether it is
        // compared with changed or with changedInstance.
        if ((changed and 6) == 0) {
            val scopeChanged =
                if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
            changed = changed or (if (scopeChanged) 4 else 2)
        }
        // For example, a mask of 18 with bit 1 clear gives 18 and 0x13 = 18, so the second
        // argument is false. If shouldExecute returns false, the else branch skips the whole
        // group.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            if (isTraceInProgress()) {
                traceEventStart(-143346359, changed, -1, "androidx.compose.animation.AnimatedContent.<anonymous>.<anonymous>.<anonymous> (AnimatedContent.kt:854)")
            }
            val state = transitionState
            // The non-short-circuit or makes all three comparisons run on every pass, even after
            // one of them has already reported a change.
            val inputsChanged = composer.changed(state) or
                composer.changedInstance(targetValue) or
                composer.changedInstance(transform)
            var effect = composer.rememberedValue()
            val empty = ComposeContext.Empty
            if (inputsChanged || effect === empty) {
                effect = ContentDisposeEffect(state, targetValue, transform)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            Effects.disposableEffect(scope, effect as Function1<Any?, Any?>, composer, changed and 0xe)
            // The cast throws if the scope is not a VisibilityScopeImpl. The size is written again
            // on every executed pass, overwriting the previous entry for this target value.
            transform.targetSizeMap.put(targetValue, (scope as VisibilityScopeImpl).targetSize)
            var contentScope = composer.rememberedValue()
            // This is keyed on nothing, so the first scope's AnimateColorAsState is kept for later
            // passes even if the scope argument changes.
            if (contentScope === empty) {
                contentScope = AnimateColorAsState(scope)
                composer.updateRememberedValue(contentScope)
            }
            this.contentModifier.render(contentScope as AnimateColorAsState, targetValue, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
