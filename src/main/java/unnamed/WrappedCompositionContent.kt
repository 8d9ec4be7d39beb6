/*
 * Composable content lambda for a WrappedComposition. When the composer needs it to run, it
 * launches two effects keyed on the wrapper's view and then passes content to the provider
 * together with that view. Otherwise it skips the group. Each effect object is stored in the
 * composer's remembered slots and recreated only when the wrapper instance changed or nothing was
 * stored yet. When tracing is active, trace events bracket the body.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer

class WrappedCompositionContent(
    val wrapper: WrappedComposition,
    val provider: ContentProvider,
    val content: (Composer, Int) -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Decided by the low bits of changed. A value of 2 in the low two bits passes false as the
        // second argument, which lets the composer skip.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    "androidx.compose.ui.platform.WrappedComposition.setContent.<anonymous>.<anonymous> (Wrapper.android.kt:126)",
                    -1723985096,
                    changed,
                    -1,
                )
            }
            val view = wrapper.view

            val attachChanged = composer.changedInstance(wrapper)
            var effect = composer.rememberedValue()
            // Reuses the remembered effect unless the wrapper changed or the slot is still empty.
            if (attachChanged || effect === Composer.Empty) {
                effect = AttachEffect(wrapper, null)
                composer.updateRememberedValue(effect)
            }
            // Launched with the view as its key, so the effect restarts when the view changes.
            ComposeEffects.launchEffect(view, effect as suspend CoroutineScope.() -> Unit, composer, 0)

            val lifecycleChanged = composer.changedInstance(wrapper)
            var lifecycleEffect = composer.rememberedValue()
            // Uses the same reuse rule as the attach effect, applied to the next remembered slot.
            if (lifecycleChanged || lifecycleEffect === Composer.Empty) {
                lifecycleEffect = LifecycleEffect(wrapper, null)
                composer.updateRememberedValue(lifecycleEffect)
            }
            ComposeEffects.launchEffect(view, lifecycleEffect as suspend CoroutineScope.() -> Unit, composer, 0)

            provider.provide(view, content, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
